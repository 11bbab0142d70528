/*
 * Holds the result of an exchange: amounts, coin, symbol, order id, type, account details, payment
 * number and status. It crosses process or component boundaries as a Parcelable. Every field has a
 * plain getter and setter. writeToParcel and the Parcel constructor move the same eleven fields in
 * the same fixed order.
 */
package com.vallavan.lib.leto.mgc.thirdparty;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class ExchangeResult extends ThirdpartyResult implements Parcelable {

	/**
	 * These defaults apply only to the no-argument constructor. The Parcel constructor overwrites
	 * all eleven fields with values read from the parcel.
	 */
	private int _amount = 0;
	private int _receivedAmount = 0;
	private int _coin = 0;
	private String _symbol = "";
	private String _orderId = "";
	private int _type = 3;
	private String _account = "";
	private String _realName = "";
	private String _bankCode = "";
	private String _paymentNo = "";
	/**
	 * _type and _status start at 3 and 1 instead of 0, so an object that is never set still
	 * carries these two values.
	 */
	private int _status = 1;

	public ExchangeResult() {
		super();
	}

	public String getAccount() {
		return _account;
	}

	public int getAmount() {
		return _amount;
	}

	public String getBankCode() {
		return _bankCode;
	}

	public int getCoin() {
		return _coin;
	}

	public String getOrderId() {
		return _orderId;
	}

	public String getPaymentNo() {
		return _paymentNo;
	}

	public String getRealName() {
		return _realName;
	}

	public int getReceivedAmount() {
		return _receivedAmount;
	}

	public int getStatus() {
		return _status;
	}

	public String getSymbol() {
		return _symbol;
	}

	public int getType() {
		return _type;
	}

	public void setAccount(String account) {
		_account = account;
	}

	public void setAmount(int amount) {
		_amount = amount;
	}

	public void setBankCode(String bankCode) {
		_bankCode = bankCode;
	}

	public void setCoin(int coin) {
		_coin = coin;
	}

	public void setOrderId(String orderId) {
		_orderId = orderId;
	}

	public void setPaymentNo(String paymentNo) {
		_paymentNo = paymentNo;
	}

	public void setRealName(String name) {
		_realName = name;
	}

	public void setReceivedAmount(int amount) {

		_receivedAmount = amount;
	}

	public void setStatus(int status) {
		_status = status;
	}

	public void setSymbol(String symbol) {
		_symbol = symbol;
	}

	public void setType(int type) {
		_type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the fields declared in this class are written. The sequence is int, int, int, then
		// strings and ints mixed, and it must stay the same as the reads in the Parcel
		// constructor.
		dest.writeInt(_amount);
		dest.writeInt(_receivedAmount);
		dest.writeInt(_coin);
		dest.writeString(_symbol);
		dest.writeString(_orderId);
		dest.writeInt(_type);
		dest.writeString(_account);
		dest.writeString(_realName);
		dest.writeString(_bankCode);
		dest.writeString(_paymentNo);
		dest.writeInt(_status);
	}

	public ExchangeResult(Parcel parcel) {
		// Each read must match the type and position of the write in writeToParcel. Reading a
		// field out of order shifts every value after it. A null string set through a setter comes
		// back as null, not as the empty default.
		_amount = parcel.readInt();
		_receivedAmount = parcel.readInt();
		_coin = parcel.readInt();
		_symbol = parcel.readString();
		_orderId = parcel.readString();
		_type = parcel.readInt();
		_account = parcel.readString();
		_realName = parcel.readString();
		_bankCode = parcel.readString();
		_paymentNo = parcel.readString();
		_status = parcel.readInt();
	}

	public static final Parcelable.Creator<ExchangeResult> CREATOR = new Parcelable.Creator<ExchangeResult>() {

		public ExchangeResult createFromParcel(Parcel in) {
			return new ExchangeResult(in);
		}

		public ExchangeResult[] newArray(int size) {
			return new ExchangeResult[size];
		}
	};
}
