/*
 * Adapts one node of a tree to the Division interface: children and parent link the nodes, getName
 * and getText both return name, and getParent narrows its return type to DivisionModel.
 */
package drametix.bjkyzh.yxpt.bean;

import java.util.List;

import top.defaults.view.Division;

public class DivisionModel implements Division {

    public int id;
    public int parentId;
    public String name;
    public int lvl;

    public List<Division> children;
    public DivisionModel parent;

    @Override
    public List<Division> getChildren() {
        return children;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        return name;
    }

    @Override
    public DivisionModel getParent() {
        return parent;
    }
}
