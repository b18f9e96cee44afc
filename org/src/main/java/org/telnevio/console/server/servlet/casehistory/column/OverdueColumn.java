/*
 * Marks done entries that were finished after their due date, showing the localized word Overdue
 * in the cell and using the same word as the header.
 */
package org.telnevio.console.server.servlet.casehistory.column;

import static org.telnevio.web.toolkit.client.common.i18n.AbstractI18n.___2;

import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryState;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n;

public class OverdueColumn implements  Column<CaseHistoryEntry> {

        private AbstractI18n.LOCALE locale;

        public OverdueColumn(AbstractI18n.LOCALE locale) {
            this.locale = locale;
        }

        public String getName() {
            return ___2("Overdue",locale);
        }

        public String getValue(CaseHistoryEntry item) {
            if (isOverdue(item)) {
                return ___2("Overdue", locale);
            }
            return "";
        }

    private boolean isOverdue(CaseHistoryEntry item) {
        // Only DONE entries qualify, and both dates are checked for null before after is called;
        // after is strict, so an action exactly at the due time is not overdue.
        return
            item.getState() == CaseHistoryState.DONE
            && item.getActionDate() != null
            && item.getDueDate() != null
            && item.getActionDate().after(item.getDueDate());
    }
}
