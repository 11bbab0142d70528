/*
 * Holds the game id and coin amount for an exchange on top of ThirdpartyRequest's user id, guid
 * and token, and can be passed between Android components as a Parcelable. notifyExchangeResult
 * hands an ExchangeResult to MGCApiUtil to report it.
 */
package com.vallavan.lib.leto.mgc.thirdparty;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.mgc.util.MGCApiUtil;

@Keep
public class ExchangeRequest extends ThirdpartyRequest implements Parcelable {

	/**
	 * Stays null and 0 when the one-argument constructor is used, until the setters run.
	 */
	private String _gameId;
	private int _coin;

	public ExchangeRequest(Context context) {
		super(context);
	}

	public ExchangeRequest(Context context, String gameId, int coin) {
		super(context);
		_gameId = gameId;
		_coin = coin;
	}

	public int getCoin() {
		return _coin;
	}

	public String getGameId() {
		return _gameId;
	}

	/**
	 * The given context, not the one used to build the request, is passed on with the result.
	 */
	public void notifyExchangeResult(Context context, ExchangeResult result) {
		MGCApiUtil.reportThirdpartyExchange(context, result);
	}

	public void setCoin(int coin) {
		_coin = coin;
	}

	public void setGameId(String gameId) {
		_gameId = gameId;
	}

	@Override
	public int describeContents() {
		// Returning 0 declares that the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * The three inherited fields are written first, then gameId and coin.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(_userId);
		dest.writeString(_guid);
		dest.writeString(_token);
		dest.writeString(_gameId);
		dest.writeInt(_coin);
	}

	/**
	 * The read order must match writeToParcel exactly: user id, guid, token, game id, coin.
	 */
	public ExchangeRequest(Parcel parcel) {
		_userId = parcel.readString();
		_guid = parcel.readString();
		_token = parcel.readString();
		_gameId = parcel.readString();
		_coin = parcel.readInt();
	}

	/**
	 * Android uses this creator to rebuild instances and arrays from a Parcel. It calls the Parcel
	 * constructor, which relies on the write order.
	 */
	public static final Parcelable.Creator<ExchangeRequest> CREATOR = new Parcelable.Creator<ExchangeRequest>() {

		public ExchangeRequest createFromParcel(Parcel in) {
			return new ExchangeRequest(in);
		}

		public ExchangeRequest[] newArray(int size) {
			return new ExchangeRequest[size];
		}
	};
}
