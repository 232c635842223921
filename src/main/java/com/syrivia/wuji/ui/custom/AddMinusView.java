/*
 * A quantity picker made of plus and minus buttons around an editable number. mScore holds the
 * current value. The buttons change it and write it into the field, and a text watcher parses each
 * edit back into mScore and reports it to the listener. setCurrentScore detaches the watcher while
 * it writes, so values set from code are not reported.
 */
package com.syrivia.wuji.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrivia.wuji.R;

public class AddMinusView extends LinearLayout implements View.OnClickListener{

    private EditText mEtScore;

    private int mScore = 1;
    /**
     * Despite the name, this receives score changes, not clicks.
     */
    private AddMinusView.OnClickListener mOnClickListener;

    public AddMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.view_add_minus, this);
        view.findViewById(R.id.btn_add).setOnClickListener(this);
        view.findViewById(R.id.btn_minus).setOnClickListener(this);
        mEtScore = view.findViewById(R.id.et_value);
        mEtScore.setText(String.valueOf(mScore));
        mEtScore.addTextChangedListener(mTextWatcher);
    }

    /**
     * Overloads View.setOnClickListener by parameter type rather than overriding it.
     */
    public void setOnClickListener(AddMinusView.OnClickListener listener){
        mOnClickListener = listener;
    }

    public void setCurrentScore(int score) {
        mScore = score;
        // The watcher is removed around setText so this write does not trigger onScoreChange; the
        // value is stored as given, with no minimum check.
        mEtScore.removeTextChangedListener(mTextWatcher);
        mEtScore.setText(String.valueOf(score));
        mEtScore.addTextChangedListener(mTextWatcher);
    }

    public int getCurrentScore(){
        return mScore;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add:
                mScore += 1;
                // This goes through setText with the watcher attached, so the listener is told the
                // new value.
                mEtScore.setText(String.valueOf(mScore));
                break;

            case R.id.btn_minus:
                // Minus stops at 1: from 2 it goes to 1, and at 1 the click does nothing.
                if (mScore == 1) return;
                mScore -= 1;
                mEtScore.setText(String.valueOf(mScore));
                break;
        }
    }

    /**
     * Field initializers run before the constructor body, so this is non-null when the constructor
     * attaches it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Empty or non-numeric text, e.g. after clearing the field, makes parseInt throw
                // before the assignment. mScore then keeps its old value and no change is
                // reported.
                mScore = Integer.parseInt(s.toString());
                // Values below 1 are stored as 1, e.g. typing 0 stores 1, though the field still
                // shows 0.
                if (mScore < 1){
                    mScore = 1;
                }
                if (mOnClickListener != null){
                    mOnClickListener.onScoreChange(mScore);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    public interface OnClickListener{
        void onScoreChange(int score);
    }
}
