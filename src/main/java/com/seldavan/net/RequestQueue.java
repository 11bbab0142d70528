/*
 * Wraps a Volley queue. add() builds the Volley request, posts onStart to the main thread and
 * enqueues the request. When Volley reports a request finished, each registered listener is given
 * the wrapper, read from the Volley tag.
 */
package com.seldavan.net;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 请求队列，收发与线程交给 Volley 的 RequestQueue
 */
public class RequestQueue {

  /** 请求结束（成功、失败或取消）时回调，主线程 */
  public interface RequestFinishedListener {
    void onRequestFinished(Request request);
  }

  private final com.android.volley.RequestQueue queue;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * A copy-on-write list, so a listener can be added from any thread, even while a finish is being
   * dispatched.
   */
  private final List<RequestFinishedListener> listeners = new CopyOnWriteArrayList<>();

  public RequestQueue(com.android.volley.RequestQueue queue) {
    this.queue = queue;
    queue.addRequestFinishedListener(new com.android.volley.RequestQueue.RequestFinishedListener<Object>() {
      @Override
      public void onRequestFinished(com.android.volley.Request<Object> request) {
        for (RequestFinishedListener listener : listeners) {
          // The cast assumes every request in this Volley queue came through add(), since only
          // build() sets the tag to a wrapper.
          listener.onRequestFinished((Request) request.getTag());
        }
      }
    });
  }

  public void addRequestFinishedListener(RequestFinishedListener listener) {
    listeners.add(listener);
  }

  public Request add(final Request request) {
    com.android.volley.Request<?> served = request.build();
    // onStart runs later on the main thread, so it may run after the request has already gone to
    // the network.
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        request.onStart();
      }
    });
    queue.add(served);
    return request;
  }
}
