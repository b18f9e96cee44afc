// Stand-in for the process engine.
package org.telnevio.engine.api;

import static org.telnevio.engine.impl.EngineState.make;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.telnevio.engine.api.ImportStatus.Status;
import org.telnevio.engine.exception.AlreadyExistsException;
import org.telnevio.engine.exception.CreationException;
import org.telnevio.engine.exception.DeletionException;
import org.telnevio.engine.exception.ExecutionException;
import org.telnevio.engine.exception.ImportException;
import org.telnevio.engine.exception.UpdateException;
import org.telnevio.engine.impl.EngineApi;
import org.telnevio.engine.impl.EngineState;
import org.telnevio.engine.impl.TenantData;
import org.telnevio.engine.impl.Xml;
import org.telnevio.engine.profile.Profile;
import org.telnevio.engine.profile.ProfileEntry;
import org.telnevio.engine.profile.ProfileEntryNotFoundException;
import org.telnevio.engine.profile.ProfileNotFoundException;
import org.telnevio.engine.search.SearchOptions;
import org.telnevio.engine.search.SearchResult;
import org.telnevio.engine.session.APISession;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import com.telnevio.engine.profile.ImportPolicy;
import com.telnevio.engine.profile.ProfileCreator;
import com.telnevio.engine.profile.ProfileEntryCreator;
import com.telnevio.engine.profile.ProfileEntryUpdater;
import com.telnevio.engine.profile.ProfileUpdater;

public class ProfileAPI extends EngineApi {

    public ProfileAPI(final APISession session) {
        super(session);
    }

    private Profile named(final Object name) {
        return EngineState.find(t().profiles, p -> p.getName().equals(name));
    }

    private Profile newProfile(final Map<String, ?> fields) {
        final Profile profile = make(Profile.class, fields, "id", nextId(), "createdBy", userId(), "creationDate", new Date(), "lastUpdatedBy", userId(),
                "lastUpdateDate", new Date());
        t().profiles.add(profile);
        return profile;
    }

    public Profile createProfile(final ProfileCreator creator) throws AlreadyExistsException, CreationException {
        final Object name = creator.getFields().get("name");
        if (blank(name)) {
            throw new CreationException("A profile needs a name");
        }
        if (named(name) != null) {
            throw new AlreadyExistsException(name.toString());
        }
        return newProfile(creator.getFields());
    }

    public Profile updateProfile(final long id, final ProfileUpdater updater) throws ProfileNotFoundException, AlreadyExistsException, UpdateException {
        final Profile profile = getProfile(id);
        final Map<String, Object> fields = EngineState.map("lastUpdatedBy", userId(), "lastUpdateDate", new Date());
        fields.putAll(updater.getFields());
        if (fields.containsKey("name") && blank(fields.get("name"))) {
            throw new UpdateException("A profile name cannot be empty");
        }
        final Profile other = named(fields.get("name"));
        if (other != null && other.getId() != id) {
            throw new AlreadyExistsException(other.getName());
        }
        EngineState.update(profile, fields);
        return profile;
    }

    public void deleteProfile(final long id) throws DeletionException {
        final TenantData t = t();
        if (!t.profiles.removeIf(p -> p.getId() == id)) {
            throw new DeletionException("Profile " + id + " not found");
        }
        t.profileEntries.removeIf(e -> e.getProfileId() == id);
    }

    public Profile getProfile(final long id) throws ProfileNotFoundException {
        return found(t().profiles, p -> p.getId() == id, () -> new ProfileNotFoundException("Profile " + id + " not found"));
    }

    public SearchResult<Profile> searchProfiles(final SearchOptions options) {
        return options.apply(t().profiles);
    }

    public ProfileEntry createProfileEntry(final ProfileEntryCreator creator) throws AlreadyExistsException, CreationException {
        final TenantData t = t();
        final Map<String, ?> fields = creator.getFields();
        final Object profileId = fields.get("profileId");
        final Object parentId = fields.get("parentId") == null ? Long.valueOf(0) : fields.get("parentId");
        final Object page = fields.get("page");
        if (EngineState.find(t.profiles, p -> profileId.equals(p.getId())) == null) {
            throw new CreationException("Profile " + profileId + " not found");
        }
        if (page != null && EngineState.find(t.profileEntries,
                e -> profileId.equals(e.getProfileId()) && parentId.equals(e.getParentId()) && page.equals(e.getPage())) != null) {
            throw new AlreadyExistsException(String.valueOf(fields.get("name")));
        }
        final ProfileEntry entry = make(ProfileEntry.class, fields, "id", nextId());
        t.profileEntries.add(entry);
        return entry;
    }

    public ProfileEntry updateProfileEntry(final long id, final ProfileEntryUpdater updater) throws ProfileEntryNotFoundException, UpdateException {
        final ProfileEntry entry = getProfileEntry(id);
        if (updater.getFields().containsKey("name") && blank(updater.getFields().get("name"))) {
            throw new UpdateException("A profile entry name cannot be empty");
        }
        EngineState.update(entry, updater.getFields());
        return entry;
    }

    public void deleteProfileEntry(final long id) throws DeletionException {
        final TenantData t = t();
        if (EngineState.find(t.profileEntries, e -> e.getId() == id) == null) {
            throw new DeletionException("Profile entry " + id + " not found");
        }
        removeEntry(t, id);
    }

    private static void removeEntry(final TenantData t, final long id) {
        t.profileEntries.removeIf(e -> e.getId() == id);
        for (final ProfileEntry child : t.profileEntries) {
            if (child.getParentId() == id) {
                removeEntry(t, child.getId());
            }
        }
    }

    public ProfileEntry getProfileEntry(final long id) throws ProfileEntryNotFoundException {
        return found(t().profileEntries, e -> e.getId() == id, () -> new ProfileEntryNotFoundException("Profile entry " + id + " not found"));
    }

    public SearchResult<ProfileEntry> searchProfileEntries(final SearchOptions options) {
        return options.apply(t().profileEntries);
    }

    public byte[] exportProfilesWithIdsSpecified(final long[] ids) throws ExecutionException {
        final Element root = Xml.create("profiles");
        for (final long id : ids) {
            final Profile profile = EngineState.find(t().profiles, p -> p.getId() == id);
            if (profile == null) {
                throw new ExecutionException("Profile " + id + " not found");
            }
            exportEntries(Xml.add(root, "profile", "name", profile.getName(), "description", profile.getDescription()), id, 0);
        }
        return Xml.bytes(root);
    }

    private void exportEntries(final Element parent, final long profileId, final long parentId) {
        t().profileEntries.stream().filter(e -> e.getProfileId() == profileId && e.getParentId() == parentId)
                .sorted(Comparator.comparingLong(ProfileEntry::getIndex))
                .forEach(e -> exportEntries(Xml.add(parent, "profileEntry", "name", e.getName(), "description", e.getDescription(), "type", e.getType(),
                        "page", e.getPage(), "index", e.getIndex(), "custom", e.isCustom()), profileId, e.getId()));
    }

    public List<ImportStatus> importProfiles(final byte[] xml, final ImportPolicy policy) throws ImportException, AlreadyExistsException {
        final Element root;
        try {
            root = Xml.parse(xml);
        } catch (final SAXException e) {
            throw new ImportException("The profiles file is not well-formed XML: " + e.getMessage());
        }
        final List<Element> profiles = Xml.children(root, "profile");
        if (!"profiles".equals(root.getTagName()) || profiles.stream().anyMatch(p -> blank(Xml.attribute(p, "name")))) {
            throw new ImportException("The file does not hold profiles, each with a name");
        }
        for (final Element element : profiles) {
            if (policy == ImportPolicy.FAIL_ON_DUPLICATES && named(Xml.attribute(element, "name")) != null) {
                throw new AlreadyExistsException(Xml.attribute(element, "name"));
            }
        }
        final TenantData t = t();
        if (policy == ImportPolicy.DELETE_EXISTING) {
            t.profiles.stream().filter(p -> !p.isDefault()).forEach(p -> t.profileEntries.removeIf(e -> e.getProfileId() == p.getId()));
            t.profiles.removeIf(p -> !p.isDefault());
        }
        final List<ImportStatus> statuses = new ArrayList<>();
        for (final Element element : profiles) {
            final String name = Xml.attribute(element, "name");
            Profile profile = named(name);
            final Status status = profile == null ? Status.ADDED : policy == ImportPolicy.IGNORE_DUPLICATES ? Status.SKIPPED : Status.REPLACED;
            final Map<String, Object> fields = EngineState.map("name", name, "description", Xml.attribute(element, "description"), "lastUpdatedBy",
                    userId(), "lastUpdateDate", new Date());
            if (status == Status.ADDED) {
                profile = newProfile(fields);
            } else if (status == Status.REPLACED) {
                final long id = profile.getId();
                EngineState.update(profile, fields);
                t.profileEntries.removeIf(e -> e.getProfileId() == id);
            }
            final List<String> errors = new ArrayList<>();
            if (status != Status.SKIPPED) {
                importEntries(element, profile.getId(), 0, errors);
            }
            statuses.add(new ImportStatus(name, status, errors));
        }
        return statuses;
    }

    private void importEntries(final Element parent, final long profileId, final long parentId, final List<String> errors) {
        for (final Element element : Xml.children(parent, "profileEntry")) {
            final String page = Xml.attribute(element, "page");
            final boolean custom = Boolean.parseBoolean(Xml.attribute(element, "custom"));
            if (custom && EngineState.find(t().pages, p -> p.getName().equals(page)) == null) {
                errors.add("Page " + page + " not found");
                continue;
            }
            final String index = Xml.attribute(element, "index");
            final ProfileEntry entry = make(ProfileEntry.class, EngineState.map("name", Xml.attribute(element, "name"), "description",
                    Xml.attribute(element, "description"), "type", Xml.attribute(element, "type"), "page", page, "custom", custom), "id", nextId(),
                    "profileId", profileId, "parentId", parentId, "index", index == null ? 0 : Long.parseLong(index));
            t().profileEntries.add(entry);
            importEntries(element, profileId, entry.getId(), errors);
        }
    }
}
