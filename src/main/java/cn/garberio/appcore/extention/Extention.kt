/*
 * Provides Kotlin helpers for RxJava threading, colours, density conversion and animated activity
 * starts, each paired with a receiver-first form. The plain forms forward to the extensions: a
 * Publisher is first turned into a Flowable, and each object form calls the Context extension from
 * invoke.
 */
package cn.garberio.appcore.extention

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.reactivestreams.Publisher

// Each helper is called both as an extension and in a plain form with the receiver first. Kotlin
// takes a receiver for a first parameter when it compares overloads, so each plain form takes a
// wider type (Publisher, Context), or is an object with invoke where no wider type fits.

/** Does the request on an io thread and hands its result to the main thread. */
fun <T> Flowable<T>.runOnMainThread(): Flowable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Any Publisher is turned into a Flowable first, so it gets the same subscribeOn and observeOn
 * chain as the extension.
 */
fun <T> runOnMainThread(flowable: Publisher<T>): Flowable<T> = Flowable.fromPublisher(flowable).runOnMainThread()

/**
 * onError is required, so a stream error reaches the caller's Consumer rather than RxJava's global
 * error handler. No completion handler is taken.
 */
fun <T> Flowable<T>.subscribeX(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
        subscribe(onNext, onError)

fun <T> subscribeX(flowable: Publisher<T>, onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable =
        Flowable.fromPublisher(flowable).subscribe(onNext, onError)

fun Context.ofColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

object ofColor {
    operator fun invoke(context: Context, @ColorRes id: Int): Int = context.ofColor(id)
}

fun Context.dp2px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

object dp2px {
    operator fun invoke(context: Context, dp: Float): Int = context.dp2px(dp)
}

/** Starts cls, the new screen growing out of the view that was pressed. */
fun Activity.startActivity(view: View, cls: Class<*>, bundle: Bundle? = null) = startActivity(this as Context, view, cls, bundle)

fun startActivity(context: Context, view: View, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    bundle?.let { intent.putExtras(it) }
    // The scale-up starts from a zero-size rectangle at the view's centre, in the view's own
    // coordinates. For example, a 100 by 40 view starts it at (50, 20).
    val options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.width / 2, view.height / 2, 0, 0)
    ContextCompat.startActivity(context, intent, options.toBundle())
}
