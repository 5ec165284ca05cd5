/*
 * Feeds an expandable list from one list of group items. Group rows and child rows each inflate
 * their own layout, keep a holder from the matching factory in the view's tag, and rebind that
 * holder with the group's item on every call. setList swaps the data and notifies the list, so
 * counts and rows are read again from the new list. IDs are plain positions and are marked as not
 * stable.
 */
package com.quavinor.myframework.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * Expandable list adapter over the groups in mList. Group rows inflate groupLayoutId and child
 * rows childLayoutId; both bind the whole group item, with the holder's position set to the group
 * and, for a child row, childPosition to the child. Subclasses say how many children a group has
 * and which they are.
 */
public abstract class SimpleExpandableAdapter<T> extends BaseExpandableListAdapter {

    protected Context context;
    protected int groupLayoutId;
    protected int childLayoutId;
    /**
     * Group items. This is null until setList is called, and getGroupCount then reports zero
     * groups.
     */
    protected List<T> mList;

    public SimpleExpandableAdapter(Context context, int groupLayoutId, int childLayoutId) {
        this.context = context;
        this.groupLayoutId = groupLayoutId;
        this.childLayoutId = childLayoutId;
    }

    /**
     * Called only when a group view is inflated. The holder it returns stays in that view's tag
     * for every later reuse.
     */
    public abstract ViewHolder<T> getGroupViewHolder();

    public abstract ViewHolder<T> getChildViewHolder();

    /**
     * Keeps the caller's list itself, not a copy. Changes made to that list later show up after
     * the next notifyDataSetChanged.
     */
    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs repeat across groups: child 0 of groups 0 and 1 both get ID 0. That is why
        // hasStableIds answers false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        // With no view to reuse, inflate one without attaching it to the parent and store a new
        // holder in its tag. Otherwise the tag holds the holder made for this view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(groupLayoutId, parent, false);
            holder = getGroupViewHolder();
            holder.onFindView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        // The field is set directly, so an override of onPositionChange is not called for group
        // rows.
        holder.position = groupPosition;
        holder.onBindData(mList.get(groupPosition));
        return convertView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(childLayoutId, parent, false);
            holder = getChildViewHolder();
            holder.onFindView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        holder.position = groupPosition;
        // Child rows bind the whole group item; the holder uses childPosition to pick its child.
        // For example, group 2, child 1 binds mList.get(2) with position 2 and childPosition 1.
        holder.childPosition = childPosition;
        holder.onBindData(mList.get(groupPosition));
        return convertView;
    }
}
