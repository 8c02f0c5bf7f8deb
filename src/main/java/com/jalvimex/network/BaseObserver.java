package com.jalvimex.network;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Unwraps the envelope: a success hands data to onSuccess; a failed status, or a transport error,
 * goes to onFailure with a code and a message.
 */
public abstract class BaseObserver<T> implements Observer<Response<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Response<T> response) {
        if (response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            String msg = String.valueOf(response.getMsg());
            onFailure(new IllegalStateException(msg), String.valueOf(response.getResult()), msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("BaseObserver", String.valueOf(e));
        onFailure(e, "-1", String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable e, String code, String errorMsg);
}
