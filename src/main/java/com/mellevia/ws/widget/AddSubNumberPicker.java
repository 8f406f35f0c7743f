package com.mellevia.ws.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellevia.ws.R;

/**
 * Count picker: a minus button, the count and a plus button. The count moves by the numerical unit
 * (1 unless set) and stays between the min and max limits; each button shows its grey icon where it
 * can go no further. A button press reports the new count to the CountChangeListener. When made
 * editable, the count can be typed; the typed text is reported to the TextChangeListener.
 */
public class AddSubNumberPicker extends LinearLayout {
    private ImageView subButton;
    private EditText contentEdit;
    private ImageView addButton;

    private int count;
    private int minLimit = 0;
    private int maxLimit = Integer.MAX_VALUE;
    private int numericalUnit = 1;
    private boolean clickable = true;

    private int addIcon = R.mipmap.ic_add_new;
    private int unAddIcon = R.mipmap.ic_un_add_new;
    private int subIcon = R.mipmap.ic_sub_new;
    private int unSubIcon = R.mipmap.ic_sub_gray_new;

    private CountChangeListener countChangeListener;
    private TextChangeListener textChangeListener;

    public AddSubNumberPicker(Context context) {
        super(context);
        init(context);
    }

    public AddSubNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);

        subButton = new ImageView(context);
        subButton.setPadding(padding, padding, padding, padding);
        addView(subButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        contentEdit = new EditText(context);
        contentEdit.setBackgroundDrawable(null);
        contentEdit.setGravity(Gravity.CENTER);
        contentEdit.setMinEms(2);
        contentEdit.setSingleLine(true);
        contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(contentEdit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addButton = new ImageView(context);
        addButton.setPadding(padding, padding, padding, padding);
        addView(addButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setEditable(false);
        subButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable && count - numericalUnit >= minLimit) {
                    changeCount(count - numericalUnit);
                }
            }
        });
        addButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable && count + numericalUnit <= maxLimit) {
                    changeCount(count + numericalUnit);
                }
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (!TextUtils.isEmpty(content)) {
                    int typed;
                    try {
                        typed = Integer.parseInt(content);
                    } catch (NumberFormatException e) {
                        typed = maxLimit;
                    }
                    if (typed > maxLimit) {
                        // Over the limit: the field shows the limit instead, which comes back here.
                        contentEdit.setText(String.valueOf(maxLimit));
                        contentEdit.setSelection(contentEdit.getText().length());
                        return;
                    }
                    count = typed;
                    updateIcons();
                }
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(content);
                }
            }
        });
        showCount();
    }

    private void changeCount(int newCount) {
        count = newCount;
        showCount();
        if (countChangeListener != null) {
            countChangeListener.onCountChanged(count);
        }
    }

    private void showCount() {
        String text = String.valueOf(count);
        if (!text.equals(contentEdit.getText().toString())) {
            contentEdit.setText(text);
        }
        updateIcons();
    }

    private void updateIcons() {
        boolean canAdd = clickable && count + numericalUnit <= maxLimit;
        boolean canSub = clickable && count - numericalUnit >= minLimit;
        addButton.setImageResource(canAdd ? addIcon : unAddIcon);
        subButton.setImageResource(canSub ? subIcon : unSubIcon);
    }

    public int getCount() {
        return count;
    }

    /**
     * Shows the given count without reporting it to the CountChangeListener.
     */
    public void setDefaultNumber(int number) {
        count = number;
        showCount();
    }

    public void setMinLimit(int minLimit) {
        this.minLimit = minLimit;
        updateIcons();
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
        updateIcons();
    }

    /**
     * Step of one press of plus or minus.
     */
    public void setNumericalUnit(int numericalUnit) {
        this.numericalUnit = numericalUnit;
        updateIcons();
    }

    /**
     * Locks the count: neither button changes it any more.
     */
    public void setUnClick() {
        clickable = false;
        setEditable(false);
        updateIcons();
    }

    public void setEditable(boolean editable) {
        contentEdit.setFocusable(editable);
        contentEdit.setFocusableInTouchMode(editable);
        contentEdit.setCursorVisible(editable);
    }

    /**
     * Icons of the plus button (usable, at the limit) and of the minus button (usable, at the limit).
     */
    public void setIcon(int addRes, int unAddRes, int subRes, int unSubRes) {
        addIcon = addRes;
        unAddIcon = unAddRes;
        subIcon = subRes;
        unSubIcon = unSubRes;
        updateIcons();
    }

    public void setNumberTextColor(int colorRes) {
        contentEdit.setTextColor(getResources().getColor(colorRes));
    }

    public EditText getContentEdit() {
        return contentEdit;
    }

    public void setCountChangeListner(CountChangeListener listener) {
        this.countChangeListener = listener;
    }

    public void setTextChangedListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public interface CountChangeListener {
        void onCountChanged(int count);
    }

    public interface TextChangeListener {
        void onTextChanged(String content);
    }
}
