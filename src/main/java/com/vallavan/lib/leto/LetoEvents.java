/*
 * Process-wide static registry through which the host app hands callbacks to the SDK, and where
 * the SDK finds them again. Most listener kinds have a single slot: set replaces the previous
 * value, and get returns it or null. Played-duration and lifecycle listeners go into lists that
 * accept every add, duplicates included. Jump and MGC message listeners go into maps that hold one
 * listener per key. Custom login needs an order: setCustomLogin stores the callback that
 * showCustomLogin later shows, and showCustomLogin records the listener for the result.
 */
package com.vallavan.lib.leto;

import android.content.Context;
import android.support.annotation.Keep;

import com.vallavan.lib.leto.api.mgc.IMGCMessageListener;
import com.vallavan.lib.leto.interfaces.IApiEventListener;
import com.vallavan.lib.leto.listener.IGameCenterEnterCallBack;
import com.vallavan.lib.leto.listener.IGameCenterExitCallBack;
import com.vallavan.lib.leto.listener.ILetoAdRewardListener;
import com.vallavan.lib.leto.listener.ILetoAntiAddicationListener;
import com.vallavan.lib.leto.listener.ILetoCustomerServiceListener;
import com.vallavan.lib.leto.listener.ILetoGameProgressListener;
import com.vallavan.lib.leto.listener.ILetoGameTaskRewardListener;
import com.vallavan.lib.leto.listener.ILetoInviteListener;
import com.vallavan.lib.leto.listener.ILetoLifecycleListener;
import com.vallavan.lib.leto.listener.ILetoPlayedDurationListener;
import com.vallavan.lib.leto.listener.ILetoResetIDCardListener;
import com.vallavan.lib.leto.listener.ILetoShareListener;
import com.vallavan.lib.leto.listener.ILetoSignInRewardListener;
import com.vallavan.lib.leto.mgc.thirdparty.IAuthRequestListener;
import com.vallavan.lib.leto.mgc.thirdparty.IExchange;
import com.vallavan.lib.leto.mgc.thirdparty.IMintage;
import com.vallavan.lib.leto.mgc.thirdparty.ISignin;
import com.vallavan.lib.leto.mgc.thirdparty.ISpend;
import com.vallavan.lib.leto.mgc.thirdparty.IThirdpartyCoinListener;
import com.vallavan.lib.leto.mgc.thirdparty.IWithdraw;
import com.pelnefen.game.base.listener.IJumpListener;
import com.pelnefen.game.base.listener.ILoginCallBack;
import com.pelnefen.game.base.listener.ILoginListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class LetoEvents {

    private static ILoginListener _loginListener;
    private static ILetoAdRewardListener _adRewardListener;
    private static ILetoSignInRewardListener _signInRewardListener;
    private static ILoginCallBack _loginCallBack;
    private static IApiEventListener _apiEventListener;
    private static IAuthRequestListener _authListener;

    private static ILetoShareListener _shareListener;

    /**
     * Public, so it can also be assigned directly without setInviteListener; getInviteListener
     * reads this same field.
     */
    public static ILetoInviteListener _inviteListener;
    private static ILetoAntiAddicationListener _antiAddicationListener;

    // game center enter and exit call back
    private static IGameCenterEnterCallBack _gameCenterEnterCallBack;
    private static IGameCenterExitCallBack _gameCenterExitCallBack;

    private static ILetoGameProgressListener _gameProgressListener;

    private static ILetoGameTaskRewardListener _gameTaskRewardListener;

    private static ILetoResetIDCardListener _resetIDCardListener;

    private static ILetoCustomerServiceListener _customerServiceListener;

    //接入业务方
    private static IExchange _exchangeInterface;
    private static ISignin _signinInterface;
    private static IWithdraw _withdrawInterface;
    private static ISpend _spendInterface;
    private static IMintage _mintageInterface;
    private static IThirdpartyCoinListener _thirdpartCoinInterface;

    /**
     * Kept in insertion order with no deduplication; registering the same listener twice makes it
     * appear twice in the list the getter returns.
     */
    private static List<ILetoPlayedDurationListener> _gamePlayedDurationListeners = new ArrayList<>();

    /**
     * Keyed by action string; a second onMGCMessage for the same action replaces the first
     * listener.
     */
    private static Map<String, IMGCMessageListener> _mgcMsgListeners = new HashMap<>();

    private static List<ILetoLifecycleListener> _lifecycleListeners = new ArrayList<>();

    /**
     * Keyed by jump id; setJumpListener recreates the map if it is ever null, and the lookup and
     * remove methods treat null as empty.
     */
    private static Map<String, IJumpListener> _jumpListeners = new HashMap<>();

    /**
     * @see ILetoAdRewardListener
     */
    @Keep
    public static ILetoAdRewardListener getLetoAdRewardListener() {
        return _adRewardListener;
    }

    /**
     * 设置广告奖励回调接口
     *
     * @see ILetoAdRewardListener
     */
    @Keep
    public static void setLetoAdRewardListener(ILetoAdRewardListener adRewardListener) {
        // Single slot: a new listener replaces the old one, and passing null clears it. Every
        // other plain setter in this class behaves the same way.
        _adRewardListener = adRewardListener;
    }

    @Keep
    public static void setLetoSignInRewardListener(ILetoSignInRewardListener signInRewardListener) {
        _signInRewardListener = signInRewardListener;
    }

    @Keep
    public static ILetoSignInRewardListener getLetoSignInRewardListener() {
        return _signInRewardListener;
    }

    /**
     * 设置设置按id 跳转的监听
     *
     * @param id
     */
    public static void setJumpListener(String id, IJumpListener listener) {
        // Put replaces any listener already stored under the same id; a null id or a null listener
        // is stored as given, since HashMap accepts both.
        if (_jumpListeners == null) {
            _jumpListeners = new HashMap<>();
        }
        _jumpListeners.put(id, listener);
    }

    public static void removeJumpListener(String id) {
        if (_jumpListeners != null) {
            _jumpListeners.remove(id);
        }
    }

    /**
     * 按id 获取跳转的监听
     *
     * @param id
     * @return
     */
    public static IJumpListener getJumpListener(String id) {
        if (_jumpListeners != null) {
            // Returns null both for an unknown id and for an id registered with a null listener.
            return _jumpListeners.get(id);
        }
        return null;
    }

    /**
     * 设置自定义登录
     *
     * @param context
     * @param callBack
     */
    @Keep
    public static void setCustomLogin(Context context, ILoginCallBack callBack) {
        // Stores the callback that showCustomLogin needs; until this runs, showCustomLogin does
        // nothing.
        _loginCallBack = callBack;
    }

    @Keep
    public static void showCustomLogin(Context context, final ILoginListener loginListener) {
        // With no stored callback the call is a no-op: the listener is not recorded and nothing is
        // shown, so getLoginListener keeps returning whatever listener was set before.
        if (null != _loginCallBack) {
            // The listener is stored before show runs, so code reacting to the shown login can
            // already find it through getLoginListener.
            _loginListener = loginListener;
            _loginCallBack.show(context);
        }
    }

    /**
     * 设置登录监听
     *
     * @param listener
     */
    @Keep
    public static void setLoginListener(Context context, ILoginListener listener) {
        // Shares its slot with showCustomLogin; whichever of the two runs last wins.
        _loginListener = listener;
    }

    @Keep
    public static ILoginListener getLoginListener() {
        return _loginListener;
    }

    @Keep
    public static ILoginCallBack getLoginCallBack() {
        return _loginCallBack;
    }

    @Keep
    public static void setApiEventListener(IApiEventListener listener) {
        _apiEventListener = listener;
    }

    @Keep
    public static IApiEventListener getApiEventListener() {
        return _apiEventListener;
    }

    @Keep
    public static void setAuthRequestListener(IAuthRequestListener listener) {
        _authListener = listener;
    }

    @Keep
    public static IAuthRequestListener getAuthRequestListener() {
        return _authListener;
    }


    /**
     * 设置 游戏中心 进入 监听接口
     *
     * @param callBack
     */
    @Keep
    public static void setGameCenterEnterListener(IGameCenterEnterCallBack callBack) {
        // Enter and exit callbacks are separate slots; setting one leaves the other unchanged.
        _gameCenterEnterCallBack = callBack;
    }

    /**
     * 设置 游戏中心 退出 监听接口
     *
     * @param callBack
     */
    @Keep
    public static void setGameCenterExitListener(IGameCenterExitCallBack callBack) {
        _gameCenterExitCallBack = callBack;
    }

    /**
     * 获得 游戏中心 退出 监听接口
     *
     * @return 游戏中心 退出 监听接口
     */
    @Keep
    public static IGameCenterExitCallBack getGameCenterExitListener() {
        return _gameCenterExitCallBack;
    }

    /**
     * 获得 游戏中心 进入 监听接口
     *
     * @return 游戏中心 进入 监听接口
     */
    @Keep
    public static IGameCenterEnterCallBack getGameCenterEnterListener() {
        return _gameCenterEnterCallBack;
    }

    /**
     * 注册游戏时长回调
     *
     * @param listener
     */
    @Keep
    public static void setLetoPlayedDurationListener(ILetoPlayedDurationListener listener) {
        // Despite the set name, this appends exactly as addLetoPlayedDurationListener does, so
        // earlier listeners stay registered.
        _gamePlayedDurationListeners.add(listener);
    }

    @Keep
    public static void addLetoPlayedDurationListener(ILetoPlayedDurationListener listener) {
        _gamePlayedDurationListeners.add(listener);
    }

    @Keep
    public static void removeLetoPlayedDurationListener(
            ILetoPlayedDurationListener listener) {
        // Removes only the first equal entry, so a listener added twice is still registered once
        // after one call.
        _gamePlayedDurationListeners.remove(listener);
    }

    @Keep
    public static List<ILetoPlayedDurationListener> getLetoPlayedDurationListeners() {
        // Returns the internal list itself, not a copy, so changes made through it or by later add
        // and remove calls are seen by every holder.
        return _gamePlayedDurationListeners;
    }

    /**
     * 获取防沉迷实名認證回调
     */
    @Keep
    public static ILetoAntiAddicationListener getAntiAddicationListener() {
        return _antiAddicationListener;
    }

    /**
     * 设置防沉迷实名認證 回调
     */
    public static void setAntiAddicationListener(
            ILetoAntiAddicationListener antiAddicationListener) {
        LetoEvents._antiAddicationListener = antiAddicationListener;
    }

    public static void setGameProgressListener(ILetoGameProgressListener gameProgressListener) {
        _gameProgressListener = gameProgressListener;
    }

    public static ILetoGameProgressListener getGameProgressListener() {
        return _gameProgressListener;
    }

    public static void setGameTaskRewardListener(ILetoGameTaskRewardListener taskRewardListener) {
        _gameTaskRewardListener = taskRewardListener;
    }

    @Keep
    public static ILetoGameTaskRewardListener getGameTaskRewardListener() {
        return _gameTaskRewardListener;
    }

    /**
     * Each thirdparty interface is an independent slot; setting one leaves exchange, spend,
     * signin, withdraw, mintage and the coin listener otherwise untouched.
     */
    public static void setThirdpartyExchange(IExchange exchange) {
        _exchangeInterface = exchange;
    }

    public static void setThirdpartySpend(ISpend spend) {
        _spendInterface = spend;
    }

    @Keep
    public static IExchange getThirdpartyExchange() {
        return _exchangeInterface;
    }


    @Keep
    public static void setThirdpartySignin(ISignin signin) {
        _signinInterface = signin;
    }

    @Keep
    public static ISignin getThirdpartySignin() {
        return _signinInterface;
    }

    public static void setThirdpartyWithdraw(IWithdraw withdraw) {
        _withdrawInterface = withdraw;
    }

    public static IWithdraw getThirdpartyWithdraw() {
        return _withdrawInterface;
    }

    public static ISpend getThirdpartySpend() {
        return _spendInterface;
    }

    public static IMintage getThirdpartyMintage() {
        return _mintageInterface;
    }

    public static void setThirdpartyMintage(IMintage mintage) {
        _mintageInterface = mintage;
    }

    @Keep
    public static void onMGCMessage(String action, IMGCMessageListener msgListener) {
        // Replaces any listener already registered for this action; only one listener per action
        // is ever called.
        _mgcMsgListeners.put(action, msgListener);
    }

    @Keep
    public static void offMGCMessage(String action) {
        // Removes whichever listener holds the action, whoever registered it.
        _mgcMsgListeners.remove(action);
    }

    /**
     * Looks up the listener by exact action string and calls it on the calling thread; a message
     * whose action has no listener is dropped without error.
     */
    public static void dispatchMGCMessage(String action, Object body) {
        IMGCMessageListener listener = _mgcMsgListeners.get(action);
        if (listener != null) {
            listener.onMGCMessageReceived(action, body);
        }
    }

    public static void setThirdpartyCoinListener(IThirdpartyCoinListener coinListener) {
        _thirdpartCoinInterface = coinListener;
    }

    public static IThirdpartyCoinListener getThirdpartyCoinListener() {
        return _thirdpartCoinInterface;
    }


    @Keep
    public static void setLetoCustomerServiceListener(ILetoCustomerServiceListener listener) {
        _customerServiceListener = listener;
    }

    @Keep
    public static ILetoCustomerServiceListener getLetoCustomerServiceListener() {
        return _customerServiceListener;
    }

    @Deprecated
    @Keep
    public static void setLetoLifecycleListener(ILetoLifecycleListener lifecycleListener) {
        // Appends like addLetoLifecycleListener rather than replacing, so it cannot be used to
        // clear earlier lifecycle listeners.
        _lifecycleListeners.add(lifecycleListener);
    }

    @Keep
    public static void addLetoLifecycleListener(ILetoLifecycleListener lifecycleListener) {
        _lifecycleListeners.add(lifecycleListener);
    }

    @Keep
    public static void removeLetoLifecycleListener(
            ILetoLifecycleListener lifecycleListener) {
        // As with played-duration listeners, only the first equal entry is removed.
        _lifecycleListeners.remove(lifecycleListener);
    }

    @Keep
    public static List<ILetoLifecycleListener> getLetoLifecycleListeners() {
        // Returns the internal list, not a copy, so callers see later registrations and can change
        // the registry through it.
        return _lifecycleListeners;
    }


    //重置实名的回调
    @Keep
    public static void setResetIDCardListener(ILetoResetIDCardListener resetIDCardListener) {
        _resetIDCardListener = resetIDCardListener;
    }

    @Keep
    public static ILetoResetIDCardListener getResetIDCardListener() {
        return _resetIDCardListener;
    }

    /**
     * 设置分享监听
     *
     * @param listener
     */
    public static void setShareListener(ILetoShareListener listener) {
        _shareListener = listener;
    }

    public static ILetoShareListener getShareListener() {
        return _shareListener;
    }

    @Keep
    public static void setInviteListener(ILetoInviteListener listener) {
        _inviteListener = listener;
    }

    @Keep
    public static ILetoInviteListener getInviteListener() {
        return _inviteListener;
    }
}
