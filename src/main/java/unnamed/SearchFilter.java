package unnamed;

import java.util.Vector;

public final class SearchFilter implements EntryFilter {

	/**
	 * Prefix to filter by. May be <code>null</code>.
	 */
	public String prefix;

	private SearchFilter(final String prefix) {
		this.prefix = prefix;
	}

	public SearchFilter() {
		this(null);
	}

	/**
	 * Checks an entry if it matches the prefix search criteria
	 * 
	 * @param entry
	 *            the Entry to check
	 * @return boolean if this entry matches the filter
	 */
	private boolean matches(final ListEntry entry) {
		// without a prefix everything matches
		if (this.prefix == null) {
			// A null prefix means every entry matches, so startsWithIgnoreCase never receives a
			// null prefix.
			return true;
		}
		// only entries of type 14 are filtered
		if (entry.type != 14) {
			// Entries of any other type always pass, whatever the prefix.
			return true;
		}
		// check if the name/address/nickname of the entry fits
		if (startsWithIgnoreCase(entry.contact.getName(), this.prefix)
				|| startsWithIgnoreCase(entry.contact.address, this.prefix)
				|| startsWithIgnoreCase(entry.contact.nickname, this.prefix)) {
			return true;
		}
		return false;
	}

	/**
	 * Check if a String starts with the prefix. This ignores the case of the
	 * both Strings.
	 * 
	 * @param text
	 *            String to check if it starts with the prefix
	 * @param prefix
	 *            prefix the String is checked against
	 * @return if the sting starts with the prefix
	 */
	private static boolean startsWithIgnoreCase(final String text, final String prefix) {
		// A null or empty field never matches, even when the prefix is empty.
		if (StringUtil.isEmpty(text)) {
			return false;
		}
		// Both sides are lowercased, so "AnN" matches the prefix "an".
		return text.toLowerCase().startsWith(prefix.toLowerCase());
	}

	/**
	 * Sets the search prefix
	 * 
	 * @param prefix
	 *            String new search prefix
	 */
	public final void setPrefix(final String prefix) {
		if (this.prefix != prefix) {
			this.prefix = prefix;
		}
	}

	/**
	 * Returns the entries matching the prefix.
	 *
	 * @throws EmptyResultException if no entry matches
	 */
	public final Vector filterEntries(final Vector entries, final Vector previousEntries)
			throws EmptyResultException {
		// previousEntries is not read here; only the entries argument is filtered.
		final Vector filteredEntries = new Vector(entries.size());
		for (int i = 0; i < entries.size(); i++) {
			if (matches((ListEntry) entries.elementAt(i))) {
				filteredEntries.addElement(entries.elementAt(i));
			}
		}
		filteredEntries.trimToSize();

		// An empty input vector or a prefix with no hits both throw, and never return an empty
		// vector.
		if (filteredEntries.size() == 0) {
			throw new EmptyResultException();
		}

		return filteredEntries;
	}

	/**
	 * Sets the prefix to <code>null</code> removing all filtering
	 */
	public final void clearPrefix() {
		this.prefix = null;
	}
}
