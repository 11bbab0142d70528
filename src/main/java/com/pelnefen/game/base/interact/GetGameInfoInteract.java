/*
 * Fetches a game's details from the SDK game-info endpoint with a GET URL carrying the channel ID,
 * package name and game ID, and hands the decoded GameModel to a GetGameInfoListener. Both
 * overloads share the same success path: a non-null model is saved through GameUtil.saveGameDetail
 * and then passed to onSuccess, while a null model or a thrown error becomes onFail. The first
 * overload can show a progress dialog and retries by calling itself again on failure with a lower
 * tryTimes. The second relies on the HTTP retry policy and only dismisses a dialog that is showing
 * when the request finishes.
 */
package com.pelnefen.game.base.interact;

import android.content.Context;
import android.support.annotation.Keep;

import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.http.DefaultRetryPolicy;
import com.pelnefen.game.base.bean.GameModel;
import com.pelnefen.game.base.bean.LetoError;
import com.pelnefen.game.base.http.HttpCallbackDecode;
import com.pelnefen.game.base.http.SdkApi;
import com.pelnefen.game.base.util.BaseAppUtil;
import com.pelnefen.game.base.util.DialogUtil;
import com.pelnefen.game.base.util.GameUtil;
import com.pelnefen.game.base.util.ToastUtil;

@Keep
public class GetGameInfoInteract {

    /**
     * Used to derive the retry query value as max_try minus tryTimes; a caller starting tryTimes
     * at 2 sends no retry value on the first attempt, then retry=1 and retry=2 on the two
     * recursive attempts.
     */
    public static final int max_try = 2;

    /**
     * tryTimes is the number of further attempts left after this one: each failure with tryTimes
     * above zero re-enters this method with tryTimes - 1, so a call with tryTimes 2 makes at most
     * three requests. tryAgain only controls whether the retry value is added to the URL.
     */
    public static void getGameInfo(final Context context, final String gameId, final boolean showDialog, final boolean tryAgain, final int tryTimes, final GetGameInfoListener listener) {
        try {
            String url = SdkApi.getGameInfo() + "?open_token=" + "YOUR_OPEN_TOKEN" + "&app_id=" + BaseAppUtil.getChannelID(context) + "&packagename=" + context.getPackageName() + "&game_id=" + gameId;
            if (showDialog) {
                // The isShowing check keeps a recursive retry from opening a second dialog over
                // the one still shown from the earlier attempt.
                if (!DialogUtil.isShowing())
                    DialogUtil.showDialog(context, "");

            }
            if (tryAgain) {
                int remainTime = max_try - tryTimes;
                if (remainTime > 0)
                    url = url + "&retry=" + remainTime;
            }


            HttpCallbackDecode<GameModel> http = new HttpCallbackDecode<GameModel>(context, null) {

                @Override
                public void onDataSuccess(GameModel t) {
                    handleGameModel(t);
                }

                void handleGameModel(GameModel model) {
                    try {
                        // The dialog is dismissed whether or not the model is null.
                        if (showDialog && DialogUtil.isShowing()) {
                            DialogUtil.dismissDialog(context);
                        }
                        if (model != null) {
                            // The detail is saved before the listener is told, so a failed save
                            // reaches the listener as onFail only.
                            GameUtil.saveGameDetail(context, model);
                            if (listener != null)
                                listener.onSuccess(model);
                        } else {
                            if (listener != null)
                                listener.onFail(LetoError.GET_GAME_INFO_IS_NULL, "get game info is null");
                        }

                    } catch (Throwable e) {
                        // A listener that throws from onFail is swallowed here, so the error does
                        // not escape the HTTP callback.
                        try {
                            if (listener != null)
                                listener.onFail(LetoError.GET_GAME_INFO_EXCEPTIOIN, "get game info exception");
                        } catch (Throwable e2) {

                        }
                    }
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    // Retrying happens before any dialog or toast handling, so the dialog stays up
                    // and the listener hears nothing until the last attempt fails; only that final
                    // failure's code and message are reported.
                    if (tryTimes > 0) {
                        getGameInfo(context, gameId, showDialog, tryAgain, tryTimes - 1, listener);
                        return;
                    }

                    if (showDialog) {
                        if (DialogUtil.isShowing())
                            DialogUtil.dismissDialog(context);
                        // The server message is shown as a toast only when the call was made with
                        // showDialog.
                        ToastUtil.show(context, strMsg);
                    }

                    if (listener != null)
                        listener.onFail(errorNo, strMsg);
                }


                @Override
                public void onFinish() {

                }

            };
            http.setShowTs(false);
            // 10 second timeout with zero library retries, so each attempt is a single request and
            // retrying is left to onFailure.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10 * 1000, 0, 1.0f);

            new RxVolley.Builder()
                    .retryPolicy(retryPolicy)
                    .shouldCache(false)
                    .url(url)
                    .callback(http)
                    .setTag(context)
                    .doTask();

        } catch (Exception e) {
            // Errors while building the URL or request, such as a null context, are reported with
            // code "-1" and the exception message, which may be null.
            e.printStackTrace();
            if (listener != null)
                listener.onFail("-1", e.getMessage());
        }
    }

    /**
     * Simpler form that opens no dialog and does not call itself again; its onFinish still closes
     * any dialog left showing.
     */
    public static void getGameInfo(final Context context, final String gameId, final GetGameInfoListener listener) {
        try {
            String url = SdkApi.getGameInfo() + "?open_token=" + "YOUR_OPEN_TOKEN" + "&app_id=" + BaseAppUtil.getChannelID(context) + "&packagename=" + context.getPackageName() + "&game_id=" + gameId;

            HttpCallbackDecode<GameModel> http = new HttpCallbackDecode<GameModel>(context, null) {

                @Override
                public void onDataSuccess(GameModel t) {
                    handleGameModel(t);
                }

                void handleGameModel(GameModel model) {
                    try {
                        if (model != null) {

                            GameUtil.saveGameDetail(context, model);
                            if (listener != null)
                                listener.onSuccess(model);
                        } else {
                            if (listener != null)
                                listener.onFail(LetoError.GET_GAME_INFO_IS_NULL, "get game info is null");
                        }

                    } catch (Throwable e) {
                        try {
                            if (listener != null)
                                listener.onFail(LetoError.GET_GAME_INFO_EXCEPTIOIN, "get game info exception");
                        } catch (Throwable e2) {

                        }
                    }
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {

                    if (listener != null)
                        listener.onFail(errorNo, strMsg);
                }


                @Override
                public void onFinish() {

                    try {
                        // Uses the no-argument dismissDialog, unlike the first overload, and
                        // ignores any exception it throws.
                        if (DialogUtil.isShowing())
                            DialogUtil.dismissDialog();
                    } catch (Exception e) {

                    }
                }

            };
            http.setShowTs(false);
            // Here the library itself retries up to 2 times, each try with a 10 second timeout.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10 * 1000, 2, 1.0f);

            new RxVolley.Builder()
                    .retryPolicy(retryPolicy)
                    .shouldCache(false)
                    .url(url)
                    .callback(http)
                    .setTag(context)
                    .doTask();

        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.onFail("-1", e.getMessage());
        }
    }


    /**
     * Callback for both overloads; onFail codes are the server's errorNo, "-1" for
     * request-building errors, or the LetoError constants for a null or failing model.
     */
    @Keep
    public interface GetGameInfoListener {
        void onSuccess(GameModel model);

        void onFail(String code, String msg);
    }

}
