/*
 * Stand-in for the TMS (Tencent mobile-services) ad and coin-task SDK, a service that no registry serves. Nothing
 * leaves the device: the ad inventory and the coin tasks live in memory (empty until something puts some
 * there), and every report the app makes is recorded.
 */
package com.tmsdk.module.coin;

public class CoinTask {
    public int task_type;
    public String order_id;
    public int coin_num;
    public int task_status;

    @Override
    public String toString() {
        return "CoinTask{task_type=" + task_type + ", order_id=" + order_id + ", coin_num=" + coin_num
                + ", task_status=" + task_status + "}";
    }
}
