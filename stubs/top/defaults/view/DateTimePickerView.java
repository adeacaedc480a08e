// Stand-in for PickerView's top.defaults.view.DateTimePickerView, which no registry serves, in its
// year-month-day form: three wheels (year, month, day); the day wheel follows the month's length.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Keeps the day wheel's maximum in step with the chosen year and month: wheel changes and
 * setSelectedDate call fitDays, the latter before setting the day, so February 2024 allows 29.
 */
public class DateTimePickerView extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        year = addWheel(1900, Calendar.getInstance().get(Calendar.YEAR));
        month = addWheel(1, 12);
        day = addWheel(1, 31);
        year.setOnValueChangedListener((picker, oldValue, newValue) -> fitDays());
        month.setOnValueChangedListener((picker, oldValue, newValue) -> fitDays());
        setSelectedDate(Calendar.getInstance());
    }

    public void setSelectedDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public Calendar getSelectedDate() {
        return new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue());
    }

    private NumberPicker addWheel(int min, int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fitDays() {
        Calendar first = new GregorianCalendar(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
