// Working replacement of AndroidPicker (cn.qqtheme.framework): picks year (within setRange), month, day, hour and
// minute in five wheels, starting on the present moment; OK reports them as strings, all but the year two digits
// ("2017","05","01","14","30"). Mode 0 (year-month-day with hour:minute), the one the code passes, is what it shows.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Uses five NumberPicker wheels in an AlertDialog instead of the library's wheel views. Changing
 * the year or the month lowers the day to that month's last day when needed, so 31 drops to 28 or
 * 29 on moving to February. OK reports only to an OnYearMonthDayTimePickListener.
 */
public class DateTimePicker extends PickerDialog {

    public interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private int startYear = 2000;
    private int endYear = 2050;
    private OnDateTimePickListener onDateTimePickListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    /**
     * The mode argument is ignored and the same five wheels always appear, unlike AndroidPicker,
     * where the mode picks which wheels are shown.
     */
    public DateTimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    @Override
    NumberPicker[] buildPickers() {
        Calendar now = Calendar.getInstance();
        int year = Math.max(startYear, Math.min(endYear, now.get(Calendar.YEAR)));
        yearPicker = range(startYear, endYear, year, false);
        monthPicker = range(1, 12, now.get(Calendar.MONTH) + 1, true);
        dayPicker = range(1, daysIn(year, monthPicker.getValue()), now.get(Calendar.DAY_OF_MONTH), true);
        hourPicker = range(0, 23, now.get(Calendar.HOUR_OF_DAY), true);
        minutePicker = range(0, 59, now.get(Calendar.MINUTE), true);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int day = dayPicker.getValue();
                dayPicker.setMaxValue(daysIn(yearPicker.getValue(), monthPicker.getValue()));
                dayPicker.setValue(Math.min(day, dayPicker.getMaxValue()));
            }
        };
        yearPicker.setOnValueChangedListener(fixDays);
        monthPicker.setOnValueChangedListener(fixDays);
        return new NumberPicker[]{yearPicker, monthPicker, dayPicker, hourPicker, minutePicker};
    }

    @Override
    void onConfirm() {
        if (!(onDateTimePickListener instanceof OnYearMonthDayTimePickListener)) {
            return;
        }
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        int day = Math.min(dayPicker.getValue(), daysIn(year, month));
        ((OnYearMonthDayTimePickListener) onDateTimePickListener).onDateTimePicked(String.valueOf(year),
                twoDigits(month), twoDigits(day), twoDigits(hourPicker.getValue()), twoDigits(minutePicker.getValue()));
    }

    private NumberPicker range(int min, int max, int value, boolean padded) {
        NumberPicker picker = newPicker();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        if (padded) {
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int v) {
                    return twoDigits(v);
                }
            });
        }
        return picker;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String twoDigits(int v) {
        return String.format(Locale.US, "%02d", v);
    }
}
