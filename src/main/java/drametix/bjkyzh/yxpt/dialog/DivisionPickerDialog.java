/*
 * Region picker in a dialog fragment. Each time its view is created it reads the region asset,
 * turns the JSON into a tree of DivisionModel nodes through load, children and node, and hands the
 * top level to DivisionPickerView; the done button goes to the inherited onDone, and
 * getSelectedDivision reads the picker's choice.
 */
package drametix.bjkyzh.yxpt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.R;
import drametix.bjkyzh.yxpt.bean.DivisionModel;
import drametix.bjkyzh.yxpt.fragment.BaseDialogFragment;
import drametix.bjkyzh.yxpt.util.DialogCallback;
import top.defaults.view.Division;
import top.defaults.view.DivisionPickerView;

/**
 * Province / city / district picker over the region list shipped with the app
 * (assets/divisions.json: provinces map to cities, cities to their districts).
 */
public class DivisionPickerDialog extends BaseDialogFragment {
    private DivisionPickerView picker;

    /** type 0 shows it as a dialog, the only way the callers use. */
    public static DivisionPickerDialog newInstance(int type, DialogCallback callback) {
        DivisionPickerDialog dialog = new DivisionPickerDialog();
        dialog.setCallback(callback);
        return dialog;
    }

    /**
     * Valid only after onCreateView has set picker; before that it throws NullPointerException.
     */
    public Division getSelectedDivision() {
        return picker.getSelectedDivision();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_division_picker, container, false);
        picker = view.findViewById(R.id.division_picker);
        // Parses the whole file on the main thread each time the view is made.
        picker.setDivisions(load(getActivity()));
        view.findViewById(R.id.picker_done).setOnClickListener(v -> onDone());
        return view;
    }

    private static List<Division> load(Context context) {
        // try-with-resources closes the reader on both success and failure.
        try (Reader reader = new InputStreamReader(context.getAssets().open("divisions.json"), StandardCharsets.UTF_8)) {
            return children(JsonParser.parseReader(reader), null);
        } catch (IOException e) {
            // A missing asset becomes an unchecked exception, so view creation fails outright
            // instead of showing an empty picker.
            throw new IllegalStateException("region data missing", e);
        }
    }

    /**
     * Objects branch and arrays are leaves. Example: {"A":{"B":["C","D"]}} gives A, whose child B
     * has leaves C and D, each linked to its parent; the top call passes null, so top-level nodes
     * have no parent.
     */
    private static List<Division> children(JsonElement element, DivisionModel parent) {
        List<Division> list = new ArrayList<>();
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                DivisionModel node = node(entry.getKey(), parent);
                // The node is passed down as parent, so each child links back to it before the
                // list is returned.
                node.children = children(entry.getValue(), node);
                list.add(node);
            }
        } else {
            // Array items must be strings; getAsString throws on a nested object or array.
            for (JsonElement name : element.getAsJsonArray()) {
                list.add(node(name.getAsString(), parent));
            }
        }
        return list;
    }

    private static DivisionModel node(String name, DivisionModel parent) {
        DivisionModel node = new DivisionModel();
        node.name = name;
        node.parent = parent;
        return node;
    }
}
