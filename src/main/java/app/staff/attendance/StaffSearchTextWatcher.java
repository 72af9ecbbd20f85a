/*
 * Filters the search dialog's staff on each edit: it rebuilds filteredStaff from allStaff by
 * case-insensitive first or last name match, shows the error text when nothing matches, and gives
 * the adapter a copy of the result.
 */
package app.staff.attendance;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.SocietyStaff;

import java.util.ArrayList;

public class StaffSearchTextWatcher implements TextWatcher
{
	public final StaffSearchDialogFragment searchDialog;

	public StaffSearchTextWatcher(StaffSearchDialogFragment searchDialog)
	{
		this.searchDialog = searchDialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	@Override
	public void afterTextChanged(Editable s)
	{
		String text = s.toString();
		searchDialog.filteredStaff = new ArrayList<>();
		// Stored lower-cased so onRemove can tell a filtered list from the full one; an empty
		// string matches every name, so clearing the field lists all staff again.
		searchDialog.searchText = text.toLowerCase();
		for (SocietyStaff staff : searchDialog.allStaff)
			if (staff.getFirstName().toLowerCase().contains(searchDialog.searchText) || staff.getLastName().toLowerCase().contains(searchDialog.searchText))
				searchDialog.filteredStaff.add(staff);

		if (searchDialog.filteredStaff.isEmpty())
			searchDialog.errorText.setVisibility(View.VISIBLE);
		else
			searchDialog.errorText.setVisibility(View.GONE);

		// the adapter gets a fresh copy of the filtered list
		ArrayList<SocietyStaff> list = new ArrayList<>();
		searchDialog.staffAdapter.staffList = list;
		list.addAll(searchDialog.filteredStaff);
		searchDialog.staffAdapter.notifyDataSetChanged();
	}
}
