/*
 * Each subclass returns a layout resource id. Loader.LoadService inflates that layout the first
 * time the state is shown and then reuses the view.
 */
package cn.garberio.appcore.load.callback

/**
 * One state of a loading area: the layout that the area shows in that state.
 */
abstract class Callback {
    abstract fun onCreateView(): Int
}
