/*
 * Shows a bottom-anchored dialog with a start and an end date picker and an optional 24-hour time
 * picker, and reports the picked values when the confirm view is tapped. The constructor inflates
 * the layout, seeds both date pickers with one date, and resizes the inner spinners when the time
 * picker is shown. Dates are read straight from the pickers at confirm time through
 * tryNotifyDateSet. The time is kept in the hour and min fields as the user scrolls. Both dates
 * are written to and read back from a Bundle under six keys when instance state is saved and
 * restored.
 */
package com.norlelin.shop.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norlelin.shop.android.R;
import com.norlelin.shop.android.base.BaseApplication;
import com.norlelin.shop.android.base.BaseDialog;
import com.norlelin.shop.android.utils.DensityUtils;
import com.norlelin.shop.android.utils.LogUtil;

import java.util.Calendar;

public class MyDatePickerDialog extends BaseDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {


    private TextView tv_title, tv_que_ding, tv_cancle;
    /**
     * Both stay -1 until a time is known. They are filled from the clock only when the time picker
     * is shown, and onSelectTime fires only when neither is -1, so with showTimePick false the
     * time listener is never called.
     */
    private int hour = -1, min = -1;
    private TimeSelectListener timeSelectListener;
    private static final String START_YEAR = "start_year";
    private static final String START_MONTH = "start_month";
    private static final String START_DAY = "start_day";
    private static final String END_YEAR = "end_year";
    private static final String END_MONTH = "end_month";
    private static final String END_DAY = "end_day";

    private DatePicker mDatePicker_start;
    private DatePicker mDatePicker_end;
    private TimePicker timePicker;
    private OnDateSetListener mCallBack;
    /**
     * Width in dp that setWidth gives the first spinner of the start picker; the constructor
     * overwrites this default before setWidth reads it.
     */
    private int yearWidth = 50;

    public interface OnDateSetListener {

        /**
         * Months use DatePicker's zero-based numbering, so 0 is January and 11 is December.
         */
        void onDateSet(DatePicker view_start, int year_start, int monthOfYear_start,
                       int dayOfMonth_start, DatePicker view_end, int year_end, int monthOfYear_end,
                       int dayOfMonth_end);
    }

    /**
     * 设置时间回调接口
     */
    public interface TimeSelectListener {
        void onSelectTime(int hour, int min);
    }

    public void setTimeSelectListener(TimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * @param isTwoDatePick 为否时起始日期选择器宽度设为180dp
     * @param showTimePick  是否显示显示时间选择
     * @param yearWidth     显示年的宽度
     * @param title         标题
     */
    public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year,
                              int monthOfYear, int dayOfMonth, boolean isTwoDatePick, boolean showTimePick, int yearWidth, String title) {
        super(context);
        mCallBack = callBack;

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view_root = mInflater.inflate(R.layout.date_picker_dialog, null);

        setContentView(view_root);

        // Anchors the dialog window to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);

        // Must be stored before setWidth runs further down, because that method reads this field.
        this.yearWidth = yearWidth;

        mDatePicker_start = view_root.findViewById(R.id.datePickerStart);
        mDatePicker_end = view_root.findViewById(R.id.datePickerEnd);
        timePicker = view_root.findViewById(R.id.time_picker);
        tv_title = view_root.findViewById(R.id.tv_title);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        tv_cancle = view_root.findViewById(R.id.tv_cancle);
        tv_que_ding = view_root.findViewById(R.id.tv_que_ding);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatePickerDialog.this.dismiss();
            }
        });
        tv_que_ding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates are reported first, then the time if one is known, and the dialog closes
                // only after both callbacks.
                tryNotifyDateSet();
                if (timeSelectListener != null && hour != -1 && min != -1)
                    timeSelectListener.onSelectTime(hour, min);
                MyDatePickerDialog.this.dismiss();
            }
        });


        // Both pickers start on the same date and use this dialog as their change listener, which
        // routes edits to onDateChanged.
        mDatePicker_start.init(year, monthOfYear, dayOfMonth, this);
        mDatePicker_end.init(year, monthOfYear, dayOfMonth, this);

        // When only one picker is meant, the start picker is narrowed to a fixed 180dp.
        if (!isTwoDatePick) {
            LayoutParams params_margin = (LayoutParams) mDatePicker_start.getLayoutParams();
            //默认180
            params_margin.width = DensityUtils.dp2px(context, 180);
            mDatePicker_start.setLayoutParams(params_margin);
        }
        if (showTimePick) {
            // This runs after the 180dp branch, so with showTimePick true the start picker goes
            // back to WRAP_CONTENT whatever isTwoDatePick says, and gains a 15dp left margin.
            LayoutParams params_margin = (LayoutParams) mDatePicker_start.getLayoutParams();
            params_margin.width = LayoutParams.WRAP_CONTENT;
            params_margin.leftMargin = DensityUtils.dp2px(BaseApplication.getInstance().getApplicationContext(), 15);
            mDatePicker_start.setLayoutParams(params_margin);

            // Seeds hour and min from the device clock, so confirming without scrolling the time
            // picker still reports a time; at 14:05 it reports 14 and 5.
            Calendar c = Calendar.getInstance();
            hour = c.get(Calendar.HOUR_OF_DAY);
            min = c.get(Calendar.MINUTE);
            setWidth(mDatePicker_start);
            setTimepickerWidth(timePicker);

            timePicker.setVisibility(View.VISIBLE);
            timePicker.setIs24HourView(true);
            timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int h, int m) {
                    LogUtil.i("时间:" + h + ":" + m);
                    // Keeps the latest scrolled value, because the time picker is not read again
                    // at confirm time.
                    hour = h;
                    min = m;
                }
            });


        } else {
            timePicker.setVisibility(View.GONE);

        }


    }

    /**
     * 重置picker宽度
     */
    private void setWidth(DatePicker picker) {

        //重新布置年月日所占的宽度
        LinearLayout mSpinners = (LinearLayout) ((LinearLayout) picker.getChildAt(0)).getChildAt(0);
        // Reaches the row of spinners through the picker's internal view tree (first child, then
        // its first child) and casts every child in that row to NumberPicker. The first spinner
        // gets yearWidth dp and every other one 50dp; with yearWidth 60 the row is 60dp, 50dp,
        // 50dp.
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker mNumberPicker = (NumberPicker) mSpinners.getChildAt(i);
            LayoutParams params;
            if (i == 0) {
                //设置年占用的宽度
                params = new LayoutParams(DensityUtils.dp2px(BaseApplication.getInstance().getApplicationContext(), yearWidth), LayoutParams.WRAP_CONTENT);
            } else if (i == 1) {
                params = new LayoutParams(DensityUtils.dp2px(BaseApplication.getInstance().getApplicationContext(), 50), LayoutParams.WRAP_CONTENT);
            } else {
                params = new LayoutParams(DensityUtils.dp2px(BaseApplication.getInstance().getApplicationContext(), 50), LayoutParams.WRAP_CONTENT);
            }

            params.leftMargin = 0;
            // The 30 right margin is raw pixels, not dp, so the visible gap changes with screen
            // density.
            params.rightMargin = 30;
            mNumberPicker.setLayoutParams(params);
        }
    }

    /**
     * 重置timepicker宽度
     */
    private void setTimepickerWidth(TimePicker picker) {
        // Finds the hour and minute spinners by the platform's internal id names "hour" and
        // "minute" in the android package, instead of walking the view tree.
        Resources system = Resources.getSystem();
        int hourId = system.getIdentifier("hour", "id", "android");
        int minuteId = system.getIdentifier("minute", "id", "android");
        NumberPicker mHourSpinner = picker.findViewById(hourId);
        NumberPicker mMinuteSpinner = picker.findViewById(minuteId);

        LayoutParams params;
        //设置小时占用的宽度
        params = new LayoutParams(DensityUtils.dp2px(BaseApplication.getInstance().getApplicationContext(), 50), LayoutParams.WRAP_CONTENT);

        params.leftMargin = 0;
        params.rightMargin = 30;
        // Both spinners are 50dp wide; only the hour spinner gets a 30px right margin, which
        // separates it from the minute spinner.
        mHourSpinner.setLayoutParams(params);


        params = new LayoutParams(DensityUtils.dp2px(BaseApplication.getInstance().getApplicationContext(), 50), LayoutParams.WRAP_CONTENT);

        params.leftMargin = 0;
        params.rightMargin = 0;
        mMinuteSpinner.setLayoutParams(params);
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reports dates and time the same way as the confirm view, but for the standard positive
        // button and without calling dismiss.
        if (which == BUTTON_POSITIVE) {
            tryNotifyDateSet();
            if (timeSelectListener != null && hour != -1 && min != -1)
                timeSelectListener.onSelectTime(hour, min);
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker that fired is told apart by view id and re-initialised with its new date and
        // this same listener; both checks run, but a view has one id, so at most one matches.
        if (view.getId() == R.id.datePickerStart) {
            mDatePicker_start.init(year, monthOfYear, dayOfMonth, this);
        }
        if (view.getId() == R.id.datePickerEnd) {
            mDatePicker_end.init(year, monthOfYear, dayOfMonth, this);
        }
    }

    public DatePicker getDatePickerStart() {
        return mDatePicker_start;
    }

    public DatePicker getDatePickerEnd() {
        return mDatePicker_end;
    }

    public void updateStartDate(int year, int monthOfYear, int dayOfMonth) {
        // Unlike init, updateDate leaves the listener set in the constructor in place.
        mDatePicker_start.updateDate(year, monthOfYear, dayOfMonth);
    }

    public void updateEndDate(int year, int monthOfYear, int dayOfMonth) {
        mDatePicker_end.updateDate(year, monthOfYear, dayOfMonth);
    }

    /**
     * Does nothing when no OnDateSetListener was passed to the constructor.
     */
    private void tryNotifyDateSet() {
        if (mCallBack != null) {
            // Clearing focus makes any spinner text still being typed commit before the year,
            // month and day are read.
            mDatePicker_start.clearFocus();
            mDatePicker_end.clearFocus();
            mCallBack.onDateSet(mDatePicker_start, mDatePicker_start.getYear(),
                    mDatePicker_start.getMonth(), mDatePicker_start.getDayOfMonth(),
                    mDatePicker_end, mDatePicker_end.getYear(), mDatePicker_end.getMonth(),
                    mDatePicker_end.getDayOfMonth());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public Bundle onSaveInstanceState() {
        // Adds both dates to the superclass state under the six keys declared at the top of the
        // class.
        Bundle state = super.onSaveInstanceState();
        state.putInt(START_YEAR, mDatePicker_start.getYear());
        state.putInt(START_MONTH, mDatePicker_start.getMonth());
        state.putInt(START_DAY, mDatePicker_start.getDayOfMonth());
        state.putInt(END_YEAR, mDatePicker_end.getYear());
        state.putInt(END_MONTH, mDatePicker_end.getMonth());
        state.putInt(END_DAY, mDatePicker_end.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A key missing from the Bundle reads as 0. Re-initialising with this as listener keeps
        // onDateChanged wired after a restore.
        int year_start = savedInstanceState.getInt(START_YEAR);
        int month_start = savedInstanceState.getInt(START_MONTH);
        int day_start = savedInstanceState.getInt(START_DAY);
        mDatePicker_start.init(year_start, month_start, day_start, this);

        int year_end = savedInstanceState.getInt(END_YEAR);
        int month_end = savedInstanceState.getInt(END_MONTH);
        int day_end = savedInstanceState.getInt(END_DAY);
        mDatePicker_end.init(year_end, month_end, day_end, this);
    }
}
