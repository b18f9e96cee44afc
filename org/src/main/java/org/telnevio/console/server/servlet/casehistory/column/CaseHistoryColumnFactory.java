/*
 * Builds the case history columns for one locale, each a Column over CaseHistoryEntry made from a
 * localized header and a small ColumnValue that reads one field. Plain values go into
 * GenericColumn, dates into DateColumn with a localized pattern, and the action and overdue cells
 * use their own column classes. Missing users or parents give empty cells rather than errors,
 * because each accessor returns an empty string or null, and the column classes render null as
 * empty text.
 */
package org.telnevio.console.server.servlet.casehistory.column;

import static org.telnevio.web.toolkit.client.common.i18n.AbstractI18n.___2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.web.toolkit.client.common.i18n.AbstractI18n.LOCALE;

public class CaseHistoryColumnFactory {

    /**
     * The order of the add calls is the column order, 17 columns in all: case and process data,
     * the employee, the action and tasks, the due date and overdue flag, then the substitute user.
     */
    public List<Column<CaseHistoryEntry>> createColumns(LOCALE locale) {

        List<Column<CaseHistoryEntry>> columns = new ArrayList<Column<CaseHistoryEntry>>();

        columns.add(createDate(locale));
        columns.add(createTime(locale));
        columns.add(createCaseId(locale));
        columns.add(createProcessName(locale));
        columns.add(createProcessVersion(locale));

        columns.add(createFirstName(locale));
        columns.add(createLastName(locale));
        columns.add(createUserName(locale));

        columns.add(createAction(locale));
        columns.add(createTaskDisplayName(locale));
        columns.add(createParentTaskDisplayName(locale));

        columns.add(createDueDate(locale));
        columns.add(createDueTime(locale));
        columns.add(createOverdue(locale));

        columns.add(createSubstituteFirstName(locale));
        columns.add(createSubstituteLastName(locale));
        columns.add(createSubstituteUserName(locale));

        return columns;
    }

    public Column<CaseHistoryEntry> createDate(LOCALE locale) {
        // The pattern goes through ___2, so each locale can supply its own format string.
        return new DateColumn<CaseHistoryEntry>(___2("Date", locale),getActionDateValue(), ___2("MM/dd/yyyy",locale));
    }

    /**
     * Reads the same action date as createDate; only the pattern differs, so the two cells split
     * one timestamp into date and time.
     */
    public Column<CaseHistoryEntry> createTime(LOCALE locale) {
        return new DateColumn<CaseHistoryEntry>(___2("Time", locale), getActionDateValue(), ___2("HH:mm:ss",locale));
    }

    /**
     * Shared by the Date and Time columns; returns null when the entry has no action date, which
     * DateColumn renders as empty.
     */
    private ColumnValue<Date, CaseHistoryEntry> getActionDateValue() {
        return new ColumnValue<Date, CaseHistoryEntry>() {
            public Date getValue(CaseHistoryEntry item) {
                return item.getActionDate();
            }
        };
    }

    /**
     * GenericColumn turns the Long id into text, so 42 becomes "42" and a null id gives an empty
     * cell.
     */
    public Column<CaseHistoryEntry> createCaseId(LOCALE locale) {
        return new GenericColumn<Long, CaseHistoryEntry>(___2("Case id", locale), new ColumnValue<Long, CaseHistoryEntry>() {
            public Long getValue(CaseHistoryEntry item) {
                return item.getCaseId();
            }
        });
    }

    /**
     * The Process name header shows the entry's app name.
     */
    public Column<CaseHistoryEntry> createProcessName(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("Process name", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                return item.getAppName();
            }
        });
    }

    /**
     * The Process version header shows the entry's app version as is.
     */
    public Column<CaseHistoryEntry> createProcessVersion(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("Process version", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                return item.getAppVersion();
            }
        });
    }

    /**
     * The employee may be absent from an entry; the check returns an empty cell instead of
     * throwing, and a null first name on a present employee still becomes empty through
     * GenericColumn.
     */
    public Column<CaseHistoryEntry> createFirstName(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("First name", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                if (item.getEmployee() != null) {
                    return item.getEmployee().getFirstName();
                }
                return "";
            }
        });
    }

    /**
     * Same null handling as the first name column, reading the last name.
     */
    public Column<CaseHistoryEntry> createLastName(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("Last name", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                if (item.getEmployee() != null) {
                    return item.getEmployee().getLastName();
                }
                return "";
            }
        });
    }

    /**
     * Same null handling again, reading the employee's username.
     */
    public Column<CaseHistoryEntry> createUserName(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("Username", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                if (item.getEmployee() != null) {
                    return item.getEmployee().getUserName();
                }
                return "";
            }
        });
    }

    /**
     * The action text comes from CaseHistoryActionColumn, which maps each state to a localized
     * word.
     */
    public Column<CaseHistoryEntry> createAction(LOCALE locale) {
        return new CaseHistoryActionColumn(locale);
    }

    /**
     * Prefers the display name and falls back to the task name when it is null; an empty but
     * non-null display name is kept.
     */
    public Column<CaseHistoryEntry> createTaskDisplayName(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("Task", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                String name = item.getTaskDisplayName();
                if (name == null) {
                    name = item.getTaskName();
                }
                return name;
            }
        });
    }

    /**
     * Without a parent task on the entry the cell is empty; otherwise the parent's name is shown.
     */
    public Column<CaseHistoryEntry> createParentTaskDisplayName(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("Parent Task", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                if (item.getParent() != null) {
                    return item.getParent().getName();
                }
                return "";
            }
        });
    }

    /**
     * Due date and due time reuse one accessor and differ only in pattern, like the action date
     * pair.
     */
    private Column<CaseHistoryEntry> createDueDate(LOCALE locale) {
        return new DateColumn<CaseHistoryEntry>(___2("Due date", locale), getDueDateValue(), ___2("MM/dd/yyyy",locale));
    }

    private Column<CaseHistoryEntry> createDueTime(LOCALE locale) {
        return new DateColumn<CaseHistoryEntry>(___2("Due Time", locale), getDueDateValue(), ___2("HH:mm:ss",locale));
    }

    /**
     * Returns null for entries without a due date, which leaves both the due date and due time
     * cells empty.
     */
    private ColumnValue<Date, CaseHistoryEntry> getDueDateValue() {
        return new ColumnValue<Date, CaseHistoryEntry>() {
            public Date getValue(CaseHistoryEntry item) {
                return item.getDueDate();
            }
        };
    }

    /**
     * The overdue cell depends on the state and two dates, so it uses its own column class instead
     * of a single value accessor.
     */
    private Column<CaseHistoryEntry> createOverdue(LOCALE locale) {
        return new OverdueColumn(locale);
    }

    /**
     * The substitute columns mirror the employee ones but read getSubstituteUser, returning an
     * empty string when it is not set.
     */
    public Column<CaseHistoryEntry> createSubstituteFirstName(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("Done/started by First name", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                if (item.getSubstituteUser() != null) {
                    return item.getSubstituteUser().getFirstName();
                }
                return "";
            }
        });
    }

    /**
     * Same null check as the other substitute columns, reading the last name.
     */
    public Column<CaseHistoryEntry> createSubstituteLastName(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("Done/started by Last name", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                if (item.getSubstituteUser() != null) {
                    return item.getSubstituteUser().getLastName();
                }
                return "";
            }
        });
    }

    /**
     * Same null check again, reading the substitute's username.
     */
    public Column<CaseHistoryEntry> createSubstituteUserName(LOCALE locale) {
        return new GenericColumn<String, CaseHistoryEntry>(___2("Done/started by Username", locale), new ColumnValue<String, CaseHistoryEntry>() {
            public String getValue(CaseHistoryEntry item) {
                if (item.getSubstituteUser() != null) {
                    return item.getSubstituteUser().getUserName();
                }
                return "";
            }
        });
    }
}
