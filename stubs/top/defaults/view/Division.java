// Stand-in for PickerView's interface top.defaults.view.Division (a node of a province/city/district
// tree), which no registry serves.
package top.defaults.view;

import java.util.List;

public interface Division {
    String getName();

    String getText();

    List<Division> getChildren();

    Division getParent();
}
