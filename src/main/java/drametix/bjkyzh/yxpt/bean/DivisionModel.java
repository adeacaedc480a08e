package drametix.bjkyzh.yxpt.bean;

import java.util.List;

import top.defaults.view.x;

/**
 * Tree node. getName and getText both return name. getChildren returns the stored list itself,
 * which is null until assigned.
 */
public class DivisionModel implements x {

    public int id;
    public int parentId;
    public String name;
    public int lvl;

    public List<x> children;
    public DivisionModel parent;

    @Override
    public List<x> getChildren() {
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
