/*
 * Stand-in for the TMS (Tencent mobile-services) ad and coin-task SDK, a service that no registry serves. Nothing
 * leaves the device: the ad inventory and the coin tasks live in memory (empty until something puts some
 * there), and every report the app makes is recorded.
 */
package com.tmsdk.module.coin;

import java.util.ArrayList;
import java.util.List;

public class CoinManager {

    public static final int ERR_NONE = 0;
    public static final int ERR_NO_ACCOUNT = -1;

    private final List<CoinTaskType> tasks = new ArrayList<>();
    private final List<String> submitted = new ArrayList<>();
    private final List<String> accounts = new ArrayList<>();
    private int coins;

    /** Puts the tasks the SDK will hand out (what its server would have). */
    public synchronized void setTasks(List<CoinTaskType> taskTypes) {
        tasks.clear();
        tasks.addAll(taskTypes);
    }

    public synchronized int GetTasks(CoinRequestInfo info, ArrayList<Integer> taskTypes, Coin coin, ArrayList<CoinTaskType> out) {
        if (info.accountId == null || info.accountId.isEmpty() || info.loginKey == null || info.loginKey.isEmpty()) {
            return ERR_NO_ACCOUNT;
        }
        accounts.add(info.accountId);
        out.addAll(tasks);
        return ERR_NONE;
    }

    /** Pays each task not paid before; a task paid already answers an error. */
    public synchronized int SubmitBatchTask(CoinRequestInfo info, ArrayList<CoinTask> batch, Coin coin, ArrayList<SubmitResultItem> out) {
        if (info.accountId == null || info.accountId.isEmpty()) {
            return ERR_NO_ACCOUNT;
        }
        for (CoinTask task : batch) {
            SubmitResultItem item = new SubmitResultItem();
            item.orderId = task.order_id;
            if (submitted.contains(task.order_id)) {
                item.errorCode = 1;
            } else {
                submitted.add(task.order_id);
                item.coinNum = task.coin_num;
                coins += task.coin_num;
            }
            out.add(item);
        }
        return ERR_NONE;
    }

    /** Tells for each task whether it was submitted (errorCode 0) or not (1). */
    public synchronized int CheckBatchTask(CoinRequestInfo info, ArrayList<CoinTask> batch, ArrayList<CheckTaskResultItem> out) {
        for (CoinTask task : batch) {
            CheckTaskResultItem item = new CheckTaskResultItem();
            item.orderId = task.order_id;
            item.errorCode = submitted.contains(task.order_id) ? 0 : 1;
            item.coinNum = item.errorCode == 0 ? task.coin_num : 0;
            out.add(item);
        }
        return ERR_NONE;
    }

    /** The account ids that asked for tasks, oldest first. */
    public synchronized List<String> getAccounts() {
        return new ArrayList<>(accounts);
    }

    public synchronized int getCoins() {
        return coins;
    }
}
