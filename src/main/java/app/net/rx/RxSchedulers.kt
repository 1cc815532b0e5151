/*
 * Supplies one shared ObservableTransformer that subscribes on the IO scheduler and delivers
 * results on the Android main thread. Each public function returns that same object, cast to the
 * caller's type. The unchecked cast holds because the transformer applies only scheduler operators
 * and never looks at the items.
 */
package app.net.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 *   RxSchedulers
 *   android main 线程
 */
class RxSchedulers {
    companion object {

        /**
         * 线程转换，在 IO 线程发射，在主线程接收
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> io_main(): ObservableTransformer<T, T> {
            return IoMainTransformer as ObservableTransformer<T, T>
        }

        // The same transformer under the names the callers use.
        fun <T> switchSchedulers(): ObservableTransformer<T, T> = io_main()
        fun <T> applySchedulers(): ObservableTransformer<T, T> = io_main()
        fun <T> getTransformer(): ObservableTransformer<T, T> = io_main()
        fun <T> io_main_other(): ObservableTransformer<T, T> = io_main()
        fun <T> ioToMain(): ObservableTransformer<T, T> = io_main()
        fun <T> compose(): ObservableTransformer<T, T> = io_main()

        private object IoMainTransformer : ObservableTransformer<Any, Any> {
            override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
                // Order matters: the source subscribes on IO because the subscribeOn nearest it
                // wins. The doOnSubscribe callback runs on the main thread set below it, and
                // observeOn moves every onNext, onError and onComplete to the main thread.
                return upstream
                    // 指定发射在IO线程
                    .subscribeOn(Schedulers.io())
                    // 结束的时候也让它运行在 io 线程
                    .unsubscribeOn(Schedulers.io())
                    // 订阅时的回调，不做任何处理
                    .doOnSubscribe(NoopConsumer)
                    // 指定hook操作在主线程
                    .subscribeOn(AndroidSchedulers.mainThread())
                    // 指定观察者接受消息在主线程
                    .observeOn(AndroidSchedulers.mainThread())
            }

            // 订阅回调，空操作
            private object NoopConsumer : Consumer<Disposable> {
                override fun accept(it: Disposable) {}
            }
        }

    }
}
