/*
 * Supplies case history entries in batches by merging two buffered engine queries, one over tasks
 * and one over cases. Both queries share one date range and one converter. The converter's lookups
 * of users, substitute users, apps and parent tasks go through Cache-wrapped getters. The app and
 * case filters are always pushed to both buffers together, so the two merged streams are filtered
 * alike.
 */
package org.telnevio.console.server.servlet.casehistory;

import java.util.Date;
import java.util.List;

import org.telnevio.console.server.servlet.casehistory.buffer.CaseHistoryConverter;
import org.telnevio.console.server.servlet.casehistory.buffer.CasesBuffer;
import org.telnevio.console.server.servlet.casehistory.buffer.MergeBuffer;
import org.telnevio.console.server.servlet.casehistory.buffer.TasksBuffer;
import org.telnevio.console.server.servlet.casehistory.cache.AppGetter;
import org.telnevio.console.server.servlet.casehistory.cache.Cache;
import org.telnevio.console.server.servlet.casehistory.cache.Getter;
import org.telnevio.console.server.servlet.casehistory.cache.ParentTaskGetter;
import org.telnevio.console.server.servlet.casehistory.cache.UserGetter;
import org.telnevio.console.server.servlet.casehistory.model.CaseHistoryEntry;
import org.telnevio.engine.identity.User;
import org.telnevio.web.rest.server.engineclient.EngineClientFactory;

public class CaseHistoryDataProvider implements DataProvider<CaseHistoryEntry> {

    private final MergeBuffer<CaseHistoryEntry> merge;
    private final TasksBuffer tasksBuffer;
    private final CasesBuffer casesBuffer;

    /**
     * Tells MergeBuffer whether entry2 comes after entry1; a null entry2 always gives false.
     */
    private final MergeBuffer.Criteria<CaseHistoryEntry> criteria = new MergeBuffer.Criteria<CaseHistoryEntry>() {

        @Override
        public boolean consumes(CaseHistoryEntry entry1, CaseHistoryEntry entry2) {
            return entry2 != null && entry2.isAfter(entry1);
        }

    };

    public CaseHistoryDataProvider(EngineClientFactory factory, Date from, Date to) {
        // Two user getters are built on separate user clients, one for users and one for
        // substitutes. userCache is also handed to ParentTaskGetter, so parent task lookups share
        // it with the converter's user lookups.
        Getter<Long, User> userCache = Cache.wrap(new UserGetter(factory.createUserEngineClient()));
        Getter<Long, User> userSubstituteCache = Cache.wrap(new UserGetter(factory.createUserEngineClient()));
        CaseHistoryConverter converter = new CaseHistoryConverter(
                Cache.wrap(userCache),
                Cache.wrap(userSubstituteCache),
                Cache.wrap(new AppGetter(factory.createProcessEngineClient())),
                Cache.wrap(new ParentTaskGetter(factory.createHumanTaskEngineClient(), userCache)));
        // Both buffers get the same from and to dates and the same converter.
        tasksBuffer = new TasksBuffer(factory.createFlowNodeEngineClient(), converter, from, to);
        casesBuffer = new CasesBuffer(factory.createCaseEngineClient(), converter, from, to);
        // tasksBuffer is passed first and casesBuffer second, and criteria compares entries taken
        // from them.
        merge = new MergeBuffer<CaseHistoryEntry>(tasksBuffer, casesBuffer, criteria);
    }

    @Override
    public List<CaseHistoryEntry> getNext() {
        return merge.getNext();
    }

    /**
     * CaseHistoryRequest passes -1 here when no usable app id was given; setCasesId receives the
     * same kind of value.
     */
    public void setAppsId(long appsId) {
        tasksBuffer.setAppId(appsId);
        casesBuffer.setAppId(appsId);
    }

    public void setCasesId(long casesId) {
        tasksBuffer.setCaseId(casesId);
        casesBuffer.setCaseId(casesId);
    }

}
