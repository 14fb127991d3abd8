/*
 * Checks that EditableListViewModel.hasSelections follows the checked states of its rows.
 */
package com.melsatra.mynetvue4.view.listview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EditableListViewItemModelTest {

    @Test
    public void checkingRowsTurnsTheListsSelectionStateOnAndOff() {
        EditableListViewModel list = new EditableListViewModel();
        EditableListViewItemModel first = new EditableListViewItemModel(list);
        EditableListViewItemModel second = new EditableListViewItemModel(list);

        first.toggleChecked();
        second.toggleChecked();
        // Unchecking first still leaves second checked, so the list keeps a selection.
        first.toggleChecked();
        assertTrue(list.hasSelections.get());
        assertFalse(first.checked.get());

        // Once the last checked row is cleared, the list has no selection.
        second.toggleChecked();
        assertFalse(list.hasSelections.get());
    }
}
