/*
 * Implements a six-box activation code field in which each EditText holds one character. Typing
 * one character moves focus right, and backspace in an empty box moves focus left. The focus
 * listener records which box last changed focus, and the text watcher needs that record because it
 * is not told which box changed. Every text change in any box is reported to an optional
 * TextChangedListener. The boxes exist only when the layout is inflated by the attribute
 * constructor. The setters and getters check for null, so on an instance built with just a Context
 * they do nothing or return null.
 */
package com.melrebex.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talrimex.telenormywallet.EditorActionListener;
import com.talrimex.telenormywallet.R;

public class ActivationCodeInput extends LinearLayout implements TextField {

    public EditText codeBox1;
    public EditText codeBox2;
    public EditText codeBox3;
    public EditText codeBox4;
    public EditText codeBox5;
    public EditText codeBox6;
	public TextChangedListener textChangedCallback;
	/**
	 * Last box whose focus changed, whether it gained or lost focus. Moving from box A to B leaves
	 * B here, because B's gain follows A's loss.
	 */
	public View focusedView;

    /**
     * Inflates nothing, so every codeBox field stays null.
     */
    public ActivationCodeInput(final Context context) {
        super(context);
    }

    public ActivationCodeInput(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // inflate layout
        final LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.activation_code_input, this, true);

        // text boxes
        this.codeBox1 = (EditText) findViewById(R.id.editor_act_code_1);
        this.codeBox2 = (EditText) findViewById(R.id.editor_act_code_2);
        this.codeBox3 = (EditText) findViewById(R.id.editor_act_code_3);
        this.codeBox4 = (EditText) findViewById(R.id.editor_act_code_4);
        this.codeBox5 = (EditText) findViewById(R.id.editor_act_code_5);
        this.codeBox6 = (EditText) findViewById(R.id.editor_act_code_6);

        // handle backspace press
        this.codeBox1.setOnKeyListener(keyListener);
        this.codeBox2.setOnKeyListener(keyListener);
        this.codeBox3.setOnKeyListener(keyListener);
        this.codeBox4.setOnKeyListener(keyListener);
        this.codeBox5.setOnKeyListener(keyListener);
        this.codeBox6.setOnKeyListener(keyListener);

		// focus listeners
		this.codeBox1.setOnFocusChangeListener(focusListener);
		this.codeBox2.setOnFocusChangeListener(focusListener);
		this.codeBox3.setOnFocusChangeListener(focusListener);
		this.codeBox4.setOnFocusChangeListener(focusListener);
		this.codeBox5.setOnFocusChangeListener(focusListener);
		this.codeBox6.setOnFocusChangeListener(focusListener);

        // text change listeners
        this.codeBox1.addTextChangedListener(textWatcher);
        this.codeBox2.addTextChangedListener(textWatcher);
        this.codeBox3.addTextChangedListener(textWatcher);
        this.codeBox4.addTextChangedListener(textWatcher);
        this.codeBox5.addTextChangedListener(textWatcher);
        this.codeBox6.addTextChangedListener(textWatcher);

        // show keyboard
        this.codeBox1.requestFocus();
        final InputMethodManager manager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(this.codeBox1, 0);
        }
    }

    @Override
    public void setText(final String text) {
        // Only input at least as long as the configured minimum length is applied. Shorter, empty
        // or null input leaves the boxes unchanged.
        final boolean isTextLengthValid = !TextUtils.isEmpty(text) &&
                text.length() >= getResources().getInteger(R.integer.activation_code_min_length);
        if ((isTextLengthValid) && (this.codeBox1 != null && this.codeBox2 != null
                && this.codeBox3 != null && this.codeBox4 != null && this.codeBox5 != null
                && this.codeBox6 != null)) {
            // Each box receives one of the first six characters: "123456" puts "1" in box 1
            // through "6" in box 6. Any characters past the sixth are ignored.
            this.codeBox1.setText(text.substring(0, 1));
            this.codeBox2.setText(text.substring(1, 2));
            this.codeBox3.setText(text.substring(2, 3));
            this.codeBox4.setText(text.substring(3, 4));
            this.codeBox5.setText(text.substring(4, 5));
            this.codeBox6.setText(text.substring(5, 6));
        }
    }

    @Override
    public String getText() {
        final String text = null;
        if (this.codeBox1 != null && this.codeBox2 != null && this.codeBox3 != null
                && this.codeBox4 != null && this.codeBox5 != null && this.codeBox6 != null) {
             // Concatenates the boxes in order. Empty boxes add nothing, so partial input gives a
             // string shorter than six.
             return this.codeBox1.getText().toString() + this.codeBox2.getText().toString() +
                     this.codeBox3.getText().toString() + this.codeBox4.getText().toString()
                     + this.codeBox5.getText().toString() + this.codeBox6.getText().toString();
        }
        return text;
    }

    @Override
    public void performAction() {
        if (this.codeBox1 != null && this.codeBox2 != null && this.codeBox3 != null
                && this.codeBox4 != null && this.codeBox5 != null && this.codeBox6 != null) {
            // Each clear fires the text watcher. The length is zero, so focus does not move, but
            // textChangedCallback is called once per box, six times in all.
            this.codeBox1.setText("");
            this.codeBox2.setText("");
            this.codeBox3.setText("");
            this.codeBox4.setText("");
            this.codeBox5.setText("");
            this.codeBox6.setText("");
        }
    }

    @Override
    public void setActionListener(final EditorActionListener listener) {
        // Only the last box gets the IME action listener, so the editor action is handled from the
        // sixth box.
        if (this.codeBox6 != null) {
            this.codeBox6.setOnEditorActionListener(listener);
        }
    }

    @Override
    public void setTextChangedListener(final TextChangedListener listener) {
		this.textChangedCallback = listener;
    }

    /**
     * Handles backspace in an empty box by moving focus to the box on the left. The requestFocus
     * result is returned, so the key event is consumed only when focus actually moved. In a
     * non-empty box it returns false, and the EditText deletes the character as usual.
     */
    public final OnKeyListener keyListener = (v, keyCode, event) -> {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            final EditText editText = (EditText) v;
            final int length = editText.getText().length();
            if (length == 0) {
                final View nextFocus = v.focusSearch(View.FOCUS_LEFT);
                if (nextFocus != null) {
                    return nextFocus.requestFocus();
                }
            }
        }
        return false;
    };

	public final TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			// Nothing
		}

		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			// Nothing
		}

		@Override
		public void afterTextChanged(final Editable s) {
			// A length of exactly one means the box has just been filled, so focus moves right
			// from the recorded box. Clearing a box, or a change that leaves other lengths, keeps
			// focus where it is.
			if(s.length() == 1 && focusedView != null) {
				final View nextFocus = focusedView.focusSearch(View.FOCUS_RIGHT);
				if(nextFocus != null) {
					nextFocus.requestFocus();
				}
			}
			// Notified after every change, including deletions and programmatic setText calls.
			if(textChangedCallback != null) {
				textChangedCallback.onTextChanged();
			}
		}
	};

	public final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(final View v, final boolean hasFocus) {
			// Runs on both gaining and losing focus, which is why focusedView ends up as the newly
			// focused box after a move.
			focusedView = v;
		}
	};

}
