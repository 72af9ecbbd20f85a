/*
 * Shows the names in members as a list in multi-choice modal mode, so a long press starts an
 * action mode driven by GroupSelectionCallback, which is given this activity. MemberAdapter draws
 * one text row per name and greys the rows whose positions are marked in selectedPositions.
 * applySelection ends that action mode and then closes the screen.
 */
package com.lorvarel.SunteckReality.ResidentUser.Groups.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.groups.actions.GroupSelectionCallback;

/**
 * Picks the members of a group from a multi-choice list (GroupSelectionCallback drives the action
 * bar). Nothing in the app starts this screen or fills its member list.
 */
public class CreateGroupActivity extends AppCompatActivity {

    public String groupAction;
    public ListView memberListView;
    public MemberAdapter memberAdapter;
    public int selectedCount;
    /**
     * The adapter reads this list directly, so changes appear only after
     * memberAdapter.notifyDataSetChanged().
     */
    public ArrayList<String> members = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberListView = new ListView(this);
        memberAdapter = new MemberAdapter();
        memberListView.setAdapter(memberAdapter);
        memberListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        memberListView.setMultiChoiceModeListener(new GroupSelectionCallback(this));
        setContentView(memberListView);
    }

    /** Ends the action mode and the screen. */
    public static void applySelection(CreateGroupActivity activity, ActionMode mode) {
        mode.finish();
        activity.finish();
    }

    /** The member rows; selected rows are highlighted. */
    public class MemberAdapter extends BaseAdapter {
        /**
         * Keyed by row position; positions never set read as false, so rows start unhighlighted.
         */
        public SparseBooleanArray selectedPositions = new SparseBooleanArray();

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public Object getItem(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when members are added or removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when it is a TextView; its padding, text and colour are all
            // set again here, so nothing carries over from its earlier position. The padding is in
            // raw pixels, not dp.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(CreateGroupActivity.this);
            row.setPadding(32, 32, 32, 32);
            row.setText(members.get(position));
            row.setBackgroundColor(selectedPositions.get(position) ? Color.LTGRAY : Color.TRANSPARENT);
            return row;
        }
    }
}
