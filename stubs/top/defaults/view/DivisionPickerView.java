// Stand-in for PickerView's top.defaults.view.DivisionPickerView, which no registry serves: three
// wheels (province, city, district) over a Division tree; turning a wheel refills the ones after it
// with the children of its choice, and a wheel with nothing to offer is hidden.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class DivisionPickerView extends LinearLayout {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final List<List<? extends Division>> shown = new ArrayList<>();

    public DivisionPickerView(Context context) {
        this(context, null);
    }

    public DivisionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> fill(level + 1, childrenOf(level)));
            addView(wheels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            shown.add(new ArrayList<Division>());
        }
    }

    public void setDivisions(List<? extends Division> divisions) {
        fill(0, divisions);
    }

    // The deepest division chosen: the district, or the city or province when it has no children.
    public Division getSelectedDivision() {
        Division selected = null;
        for (int level = 0; level < wheels.length && !shown.get(level).isEmpty(); level++) {
            selected = shown.get(level).get(wheels[level].getValue());
        }
        return selected;
    }

    private List<? extends Division> childrenOf(int level) {
        if (shown.get(level).isEmpty()) {
            return new ArrayList<Division>();
        }
        List<Division> children = shown.get(level).get(wheels[level].getValue()).getChildren();
        return children == null ? new ArrayList<Division>() : children;
    }

    private void fill(int level, List<? extends Division> items) {
        if (level >= wheels.length) {
            return;
        }
        NumberPicker wheel = wheels[level];
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getText();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
        wheel.setVisibility(items.isEmpty() ? GONE : VISIBLE);
        shown.set(level, items);
        fill(level + 1, childrenOf(level));
    }
}
