/*
 * Lazily makes one shared bus; subscribers choose events by class and get only what is posted
 * after they subscribe.
 */
package com.lordavio.luckyday.mz.net;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 应用内事件总线：post 的事件交给此刻已订阅的每个观察者，toObservable 只收某一类型的事件。
 */
public class RxBus {

    /**
     * Volatile, so the double-checked locking in getInstance hands every thread a fully built bus.
     */
    private static volatile RxBus instance;
    /**
     * The serialized wrapper lets post be called from several threads at once without breaking the
     * subject's call order.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes instances of subclasses too, so subscribing to a base class also receives
        // its subtypes.
        return bus.ofType(eventType);
    }
}
