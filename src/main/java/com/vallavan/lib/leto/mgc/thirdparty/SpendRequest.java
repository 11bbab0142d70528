/*
 * Base for a request to spend coins in a game. It carries a request type, game id, coin amount and
 * a request id that is set later. Subclasses decide, through notifySpendResult, what happens when
 * a SpendResult arrives.
 */
package com.vallavan.lib.leto.mgc.thirdparty;

import android.content.Context;
import android.support.annotation.Keep;

@Keep
public abstract class SpendRequest extends ThirdpartyRequest {

	/**
	 * The constructor does not set it, so it stays null until setRequestId is called.
	 */
	private String _requestId;
	private int _requestType;
	private String _gameId;
	private int _coin;

	public SpendRequest(Context context, int requestType, String gameId, int coin) {
		super(context);
		_requestType = requestType;
		_gameId = gameId;
		_coin = coin;
	}

	public int getCoin() {
		return _coin;
	}

	public String getGameId() {
		return _gameId;
	}

	public String getRequestId() {
		return _requestId;
	}

	public int getRequestType() {
		return _requestType;
	}

	public void setCoin(int coin) {
		_coin = coin;
	}

	public void setGameId(String gameId) {
		_gameId = gameId;
	}

	public void setRequestId(String requestId) {
		_requestId = requestId;
	}

	public void setRequestType(int requestType) {
		_requestType = requestType;
	}

	/**
	 * Subclasses receive the result here. The base class never calls this method itself.
	 */
	public abstract void notifySpendResult(SpendResult result);
}
