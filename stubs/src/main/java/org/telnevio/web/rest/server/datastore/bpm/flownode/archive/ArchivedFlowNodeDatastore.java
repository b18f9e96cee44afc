// Stand-in for the base portal framework.
package org.telnevio.web.rest.server.datastore.bpm.flownode.archive;

import java.util.Map;

import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstance;
import org.telnevio.engine.bpm.flownode.ArchivedFlowNodeInstanceNotFoundException;
import org.telnevio.engine.search.SearchOptionsBuilder;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.telnevio.web.rest.model.bpm.flownode.ArchivedFlowNodeItem;
import org.telnevio.web.rest.server.datastore.CommonDatastore;
import org.telnevio.web.rest.server.datastore.bpm.flownode.FlowNodeConverter;
import org.telnevio.web.rest.server.datastore.bpm.flownode.FlowNodeDatastore;
import org.telnevio.web.rest.server.framework.api.DatastoreHasGet;
import org.telnevio.web.rest.server.framework.api.DatastoreHasSearch;
import org.telnevio.web.rest.server.framework.search.ItemSearchResult;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIItemNotFoundException;
import org.telnevio.web.toolkit.client.data.APIID;

public class ArchivedFlowNodeDatastore extends CommonDatastore<ArchivedFlowNodeItem, ArchivedFlowNodeInstance> implements
        DatastoreHasGet<ArchivedFlowNodeItem>, DatastoreHasSearch<ArchivedFlowNodeItem> {

    private final Class<? extends ArchivedFlowNodeInstance> kind;

    public ArchivedFlowNodeDatastore(final APISession engineSession) {
        this(engineSession, ArchivedFlowNodeInstance.class);
    }

    protected ArchivedFlowNodeDatastore(final APISession engineSession, final Class<? extends ArchivedFlowNodeInstance> kind) {
        super(engineSession);
        this.kind = kind;
    }

    public static ArchivedFlowNodeItem fillConsoleItem(final ArchivedFlowNodeItem result, final ArchivedFlowNodeInstance item) {
        FlowNodeDatastore.fillConsoleItem(result, item);
        result.setSourceObjectId(item.getSourceObjectId());
        result.setArchivedDate(item.getArchiveDate());
        return result;
    }

    @Override
    protected ArchivedFlowNodeItem convertEngineToConsoleItem(final ArchivedFlowNodeInstance item) {
        return FlowNodeConverter.convertEngineToConsoleItem(item);
    }

    @Override
    protected Map<String, String> defineSearchFields() {
        return FlowNodeDatastore.SEARCH_FIELDS;
    }

    @Override
    public ArchivedFlowNodeItem get(final APIID id) {
        try {
            final ArchivedFlowNodeInstance instance = getProcessAPI().getArchivedFlowNodeInstance(id.toLong());
            if (kind.isInstance(instance)) {
                return convertEngineToConsoleItem(instance);
            }
        } catch (final ArchivedFlowNodeInstanceNotFoundException e) {
            // answered below
        }
        throw new APIItemNotFoundException(kind.getSimpleName(), id);
    }

    @Override
    public ItemSearchResult<ArchivedFlowNodeItem> search(final int page, final int resultsByPage, final String search, final String orders,
            final Map<String, String> filters) {
        final SearchResult<? extends ArchivedFlowNodeInstance> result = runSearch(
                makeSearchOptionBuilder(page, resultsByPage, search, orders, filters), filters);
        return new ItemSearchResult<>(page, resultsByPage, result.getCount(), convertEngineToConsoleItemsList(result.getResult()));
    }

    protected SearchResult<? extends ArchivedFlowNodeInstance> runSearch(final SearchOptionsBuilder builder, final Map<String, String> filters) {
        try {
            return getProcessAPI().searchArchivedFlowNodeInstances(builder.done());
        } catch (final Exception e) {
            throw new APIException(e);
        }
    }
}
