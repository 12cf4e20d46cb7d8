package unnamed;

import java.util.Vector;

/**
 * Filters a Vector of ListEntry items.
 */
public interface EntryFilter {

	/**
	 * Returns the entries that pass the filter.
	 *
	 * @throws EmptyResultException if no entry passes
	 */
	Vector filterEntries(Vector entries, Vector previousEntries) throws EmptyResultException;
}
