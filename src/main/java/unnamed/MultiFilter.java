/*
 * Android Filter that searches one of two lists held by an adapter and writes the matches into the
 * other list. The mode picks the adapter class (ConnectionPickerAdapter for 3 and for any value
 * outside 0 to 3, FilterSource for 0 to 2), the list read, the fields matched and the list
 * written. Every mode reads one list and writes the other, so the searched list is never replaced
 * and each new query starts from the full data. The query has spaces and newlines removed, and a
 * null or empty query returns the source list itself.
 */
package unnamed;

import android.widget.Filter;

import com.bellezo.app.framework.CountryCodeNameClass;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.ArrayList;
import java.util.List;

public final class MultiFilter extends Filter {

	/**
	 * Values outside 0 to 3 take the default branch in both performFiltering and publishResults.
	 */
	public final int mode;
	public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;

	public MultiFilter(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int mode) {
		super();
		this.mode = mode;
		this.adapter = adapter;
	}

	@Override
	public final Filter.FilterResults performFiltering(CharSequence charSequence) {
		switch (this.mode) {
			default: {
				var layer = new Filter.FilterResults();
				// Removing spaces lets "jo hn" find a name "John Smith": the name becomes
				// "JOHNSMITH", which contains "JOHN".
				String searchQuery = charSequence != null ? charSequence.toString().replace(" ", "").replace("\n", "") : null;

				var adapter = (ConnectionPickerAdapter) this.adapter;
				if (searchQuery == null || searchQuery.length() == 0) {
					List originalList = adapter.primary;
					// The unfiltered list object itself is returned, so after publishing both
					// adapter lists refer to the same object.
					layer.values = originalList;
					layer.count = originalList.size();
				} else {
					var filteredList = new ArrayList();

					for (var item : adapter.primary) {
						GetBuddyData buddy = (GetBuddyData) item;
						String name = buddy.name.replace(" ", "").toUpperCase();
						if (name.contains(searchQuery.toUpperCase())) {
							filteredList.add(buddy);
						} else {
							// A name miss falls back to the contact, matched case-sensitively
							// against the trimmed query.
							String contact = buddy.contact;
							if (contact.contains(searchQuery.trim())) {
								filteredList.add(buddy);
							}
						}
					}

					layer.values = filteredList;
					layer.count = filteredList.size();
				}
				return layer;
			}
			case 0: {
				var layer = new Filter.FilterResults();
				String query = charSequence != null ? charSequence.toString().replace(" ", "").replace("\n", "") : null;

				FilterSource adapter = (FilterSource) this.adapter;
				if (query == null || query.length() == 0) {
					ArrayList originalList = adapter.primary;
					layer.values = originalList;
					layer.count = originalList.size();
				} else {
					var filteredList = new ArrayList();

					for (var item : adapter.primary) {
						GetBuddyData buddy = (GetBuddyData) item;
						String name = buddy.name.replace(" ", "").toUpperCase();
						// trim() only strips leftover characters such as tabs, since spaces and
						// newlines were already removed.
						if (name.contains(query.trim().toUpperCase())) {
							filteredList.add(buddy);
						}
					}

					layer.values = filteredList;
					layer.count = filteredList.size();
				}
				return layer;
			}
			case 1: {
				var layer = new Filter.FilterResults();
				String query = charSequence != null ? charSequence.toString().replace(" ", "").replace("\n", "") : null;

				FilterSource adapter = (FilterSource) this.adapter;
				if (query == null || query.length() == 0) {
					List originalList = adapter.secondary;
					layer.values = originalList;
					layer.count = originalList.size();
				} else {
					var filteredList = new ArrayList();

					for (var item : adapter.secondary) {
						CountryCodeNameClass country = (CountryCodeNameClass) item;
						String countryName = country.countryName;
						// Only the dial-code comparison drops "+", so "+44" is sought as "44" in
						// the zip code but as "+44" in the two names.
						if (countryName.replace(" ", "").toUpperCase()
								.contains(query.toUpperCase().trim())
							|| country.countryShortName.replace(" ", "").toUpperCase()
								.contains(query.toUpperCase().trim())
							|| country.countryZipCode.replace(" ", "").toUpperCase()
								.contains(query.replace("+", "").toUpperCase().trim())) {
							filteredList.add(country);
						}
					}

					layer.values = filteredList;
					layer.count = filteredList.size();
				}
				return layer;
			}
			case 2: {
				var layer = new Filter.FilterResults();
				String query = charSequence != null ? charSequence.toString().replace(" ", "").replace("\n", "") : null;

				FilterSource adapter = (FilterSource) this.adapter;
				if (query == null || query.length() == 0) {
					ArrayList originalList = adapter.primary;
					layer.values = originalList;
					layer.count = originalList.size();
				} else {
					var filteredList = new ArrayList();

					for (var item : adapter.primary) {
						LocationClassResponse destination = (LocationClassResponse) item;
						String address = destination.address;
						// Entries without an address are skipped even when their title would
						// match.
						if (address == null || address.isEmpty()) continue;

						// The title loses its spaces but the address keeps them, so "mainst"
						// matches a title "Main St" but not an address "Main St".
						if (destination.title.replace(" ", "").toUpperCase()
								.contains(query.trim().toUpperCase())
							|| destination.address.toUpperCase()
								.contains(query.trim().toUpperCase())) {
							filteredList.add(destination);
						}
					}

					layer.values = filteredList;
					layer.count = filteredList.size();
				}
				return layer;
			}
			case 3: {
				var layer = new Filter.FilterResults();
				String query = charSequence != null ? charSequence.toString().replace(" ", "").replace("\n", "") : null;

				ConnectionPickerAdapter adapter = (ConnectionPickerAdapter) this.adapter;
				if (query == null || query.length() == 0) {
					List originalList = adapter.secondary;
					layer.values = originalList;
					layer.count = originalList.size();
				} else {
					var filteredList = new ArrayList();

					for (var item : adapter.secondary) {
						GetBuddyData buddy = (GetBuddyData) item;
						String name = buddy.name.replace(" ", "").toUpperCase();
						// Unlike the default branch, the contact here is compared
						// case-insensitively.
						if (name.contains(query.trim().toUpperCase())
							|| buddy.contact.toUpperCase().contains(query.trim().toUpperCase())) {
							filteredList.add(buddy);
						}
					}

					layer.values = filteredList;
					layer.count = filteredList.size();
				}
				return layer;
			}
		}
	}

	@Override
	public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
		// Android calls this on the UI thread with the result of performFiltering; each branch
		// assigns the list its filtering branch did not read, then refreshes the adapter.
		switch (this.mode) {
			default: {
				// values must be an ArrayList; an unfiltered source list of another List class
				// would throw ClassCastException here.
				ArrayList filteredResults = (ArrayList) filterResults.values;
				ConnectionPickerAdapter adapter = (ConnectionPickerAdapter) this.adapter;
				adapter.secondary = filteredResults;
				adapter.notifyDataSetChanged();
				return;
			}
			case 0: {
				ArrayList filteredResults = (ArrayList) filterResults.values;
				FilterSource adapter = (FilterSource) this.adapter;
				adapter.secondary = filteredResults;
				adapter.notifyDataSetChanged();
				return;
			}
			case 1: {
				ArrayList filteredResults = (ArrayList) filterResults.values;
				FilterSource adapter = (FilterSource) this.adapter;
				adapter.primary = filteredResults;
				adapter.notifyDataSetChanged();
				return;
			}
			case 2: {
				ArrayList filteredResults = (ArrayList) filterResults.values;
				FilterSource adapter = (FilterSource) this.adapter;
				adapter.secondary = filteredResults;
				adapter.notifyDataSetChanged();
				return;
			}
			case 3: {
				ArrayList filteredResults = (ArrayList) filterResults.values;
				ConnectionPickerAdapter adapter = (ConnectionPickerAdapter) this.adapter;
				adapter.primary = filteredResults;
				adapter.notifyDataSetChanged();
				return;
			}
		}
	}
}
