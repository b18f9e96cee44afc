/*
 * Renders a case history entry's state as a localized action word for the Action column, with the
 * header and each label passed through ___2 using the locale given at construction.
 */
package org.telnevio.console.server.servlet.casehistory.column;

import static org.telnevio.web.toolkit.client.common.i18n.AbstractI18n.___2;

import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n;

public class CaseHistoryActionColumn implements Column<CaseHistoryEntry> {

    private AbstractI18n.LOCALE locale;

    public CaseHistoryActionColumn(AbstractI18n.LOCALE locale) {
        this.locale = locale;
    }

    public String getName() {
        return ___2("Action",locale);
    }

    public String getValue(CaseHistoryEntry item) {

        // Null is checked first because a switch on a null enum throws NullPointerException.
        if(item.getState() == null) return "";

        switch (item.getState()) {
            case STARTED:
                return ___2("Started",locale);

            case ARCHIVED:
                return ___2("Archived",locale);

            case DONE:
                return ___2("Done",locale);

            case SKIPPED:
                return ___2("Skipped",locale);

            case CANCELLED:
                return ___2("Cancelled",locale);

            case ABORTED:
                return ___2("Aborted",locale);

            case CREATED:
                return ___2("Created",locale);

            // Any state not listed above shows as an empty cell.
            default:
                return "";
        }
    }
}
