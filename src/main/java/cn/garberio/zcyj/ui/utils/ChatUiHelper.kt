/*
 * Wires the chat input views into one fluent helper. with(activity) makes it, each bind call
 * stores a view and attaches its listeners, and the helper then switches between keyboard, panel
 * and send or add button. Binding order matters. bindEditText reads sendButton and later
 * bottomLayout, and bindToAddButton reads sendButton, editText, bottomLayout, emojiLayout and
 * addLayout. So those must be bound first, or a lateinit access throws
 * UninitializedPropertyAccessException. addButton alone may stay unbound.
 */
package cn.garberio.zcyj.ui.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The input area of a chat: the text field, the send button that shows while there is text (the
 * add button shows otherwise), and the bottom panel below them that holds the emoji and the add
 * (album, photo, order) layouts. Only one of keyboard and panel is open at a time.
 */
class ChatUiHelper private constructor(activity: Activity) {

    /**
     * Taken once from the activity; showSoftInput and hideSoftInput both use it for editText.
     */
    private val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private lateinit var contentLayout: ViewGroup
    private lateinit var sendButton: View
    private lateinit var editText: EditText
    private lateinit var bottomLayout: ViewGroup
    private lateinit var emojiLayout: LinearLayout
    private lateinit var addLayout: LinearLayout
    /**
     * Nullable unlike the other views because binding it is optional; the text watcher skips it
     * through ?. when it is absent.
     */
    private var addButton: View? = null

    companion object {
        fun with(activity: Activity): ChatUiHelper = ChatUiHelper(activity)
    }

    fun bindContentLayout(contentLayout: ViewGroup): ChatUiHelper {
        this.contentLayout = contentLayout
        return this
    }

    fun bindttToSendButton(sendButton: View): ChatUiHelper {
        this.sendButton = sendButton
        return this
    }

    /** Typing swaps the add button for the send button; touching the field closes the panel. */
    fun bindEditText(editText: EditText): ChatUiHelper {
        this.editText = editText
        editText.requestFocus()
        // Returning false lets the field still handle the touch and place its cursor; only an
        // ACTION_UP while the panel shows swaps the panel for the keyboard.
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && bottomLayout.visibility == View.VISIBLE) {
                hideBottomLayout(true)
            }
            false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val hasText = !s.isNullOrEmpty()
                sendButton.visibility = if (hasText) View.VISIBLE else View.GONE
                addButton?.visibility = if (hasText) View.GONE else View.VISIBLE
            }
        })
        // Sets the start state for text already in the field, since the watcher only fires on
        // later changes.
        sendButton.visibility = if (editText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    fun bindBottomLayout(bottomLayout: ViewGroup): ChatUiHelper {
        this.bottomLayout = bottomLayout
        return this
    }

    fun bindEmojiLayout(emojiLayout: LinearLayout): ChatUiHelper {
        this.emojiLayout = emojiLayout
        return this
    }

    fun bindAddLayout(addLayout: LinearLayout): ChatUiHelper {
        this.addLayout = addLayout
        return this
    }

    /** The add button opens the add layout in the panel, or closes the panel when it shows it. */
    fun bindToAddButton(addButton: View): ChatUiHelper {
        this.addButton = addButton
        // Starts in step with the send button: with text already typed, the add button begins
        // hidden.
        addButton.visibility = if (sendButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        addButton.setOnClickListener {
            editText.clearFocus()
            // A second tap while the add layout shows closes the panel and brings the keyboard
            // back. Otherwise the keyboard goes away and the add layout replaces any emoji layout
            // in the panel.
            if (bottomLayout.visibility == View.VISIBLE && addLayout.visibility == View.VISIBLE) {
                hideBottomLayout(true)
            } else {
                hideSoftInput()
                emojiLayout.visibility = View.GONE
                addLayout.visibility = View.VISIBLE
                bottomLayout.visibility = View.VISIBLE
            }
        }
        return this
    }

    fun isBottomLayoutShowing(): Boolean = bottomLayout.visibility == View.VISIBLE

    /** Closes the panel; with showSoftInput the keyboard opens in its place. */
    fun hideBottomLayout(showSoftInput: Boolean) {
        // The inner layouts are reset only when the panel was open; the keyboard step below runs
        // either way.
        if (bottomLayout.visibility == View.VISIBLE) {
            bottomLayout.visibility = View.GONE
            emojiLayout.visibility = View.GONE
            addLayout.visibility = View.GONE
        }
        if (showSoftInput) {
            showSoftInput()
        }
    }

    fun showSoftInput() {
        editText.requestFocus()
        // Posting defers the keyboard request to the view's message queue, after the focus request
        // above has been handled.
        editText.post { imm.showSoftInput(editText, 0) }
    }

    fun hideSoftInput() {
        // editText's window token names the window; it is null until the field is attached.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
