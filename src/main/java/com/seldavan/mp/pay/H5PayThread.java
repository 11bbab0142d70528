/*
 * Runs the Alipay SDK's H5 payment off the UI thread and gives the resulting status code to a
 * SuccessResultHandler, which posts it back to the UI thread.
 */
package com.seldavan.mp.pay;

import com.alipay.sdk.app.PayTask;

class H5PayThread extends Thread {

  final H5PayWebClient client;
  final PayTask payTask;
  final String orderInfo;

  H5PayThread(H5PayWebClient client, PayTask payTask, String orderInfo) {
    this.client = client;
    this.payTask = payTask;
    this.orderInfo = orderInfo;
  }

  @Override
  public void run() {
    final String resultStatus = payTask.h5Pay(orderInfo, true).getResultCode();
    new SuccessResultHandler(this, client.activity, client.result).postStatus(resultStatus);
  }
}
