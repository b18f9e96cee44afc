// Stand-in for the process engine.
package org.telnevio.engine.api;

import com.telnevio.engine.profile.*;
import org.telnevio.engine.search.*;
import org.telnevio.engine.profile.*;
import org.telnevio.engine.impl.*;
import org.telnevio.engine.exception.*;
import java.util.*;
import static org.telnevio.engine.impl.EngineState.*;
import org.telnevio.engine.api.ImportStatus.Status;
import org.telnevio.engine.session.APISession;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class ProfileAPI extends EngineApi {
    public ProfileAPI(APISession session) { super(session); }
    private Profile named(Object name) { return find(t().profiles, p -> p.getName().equals(name)); }

    private Profile newProfile(Map<String, ?> fields) {
        Profile profile = make(Profile.class, fields, "id", nextId(), "createdBy", userId(), "creationDate", new Date(), "lastUpdatedBy", userId(),
                "lastUpdateDate", new Date());
        t().profiles.add(profile);
        return profile;
    }

    public Profile createProfile(ProfileCreator creator) throws AlreadyExistsException, CreationException {
        Object name = creator.getFields().get("name");
        if (blank(name)) throw new CreationException("A profile needs a name");
        if (named(name) != null) throw new AlreadyExistsException(name.toString());
        return newProfile(creator.getFields());
    }

    public Profile updateProfile(long id, ProfileUpdater updater) throws ProfileNotFoundException, AlreadyExistsException, UpdateException {
        Profile profile = getProfile(id);
        Map<String, Object> fields = map("lastUpdatedBy", userId(), "lastUpdateDate", new Date());
        fields.putAll(updater.getFields());
        if (fields.containsKey("name") && blank(fields.get("name"))) throw new UpdateException("A profile name cannot be empty");
        Profile other = named(fields.get("name"));
        if (other != null && other.getId() != id) throw new AlreadyExistsException(other.getName());
        update(profile, fields);
        return profile;
    }

    public void deleteProfile(long id) throws DeletionException {
        TenantData t = t();
        if (!t.profiles.removeIf(p -> p.getId() == id)) throw new DeletionException("Profile " + id + " not found");
        t.profileEntries.removeIf(e -> e.getProfileId() == id);
    }

    public Profile getProfile(long id) throws ProfileNotFoundException {
        return found(t().profiles, p -> p.getId() == id, () -> new ProfileNotFoundException("Profile " + id + " not found"));
    }

    public SearchResult<Profile> searchProfiles(SearchOptions options) { return options.apply(t().profiles); }

    public ProfileEntry createProfileEntry(ProfileEntryCreator creator) throws AlreadyExistsException, CreationException {
        TenantData t = t();
        Map<String, ?> fields = creator.getFields();
        Object profileId = fields.get("profileId");
        Object parentId = fields.get("parentId") == null ? Long.valueOf(0) : fields.get("parentId");
        Object page = fields.get("page");
        if (find(t.profiles, p -> profileId.equals(p.getId())) == null) throw new CreationException("Profile " + profileId + " not found");
        if (page != null && find(t.profileEntries,
                e -> profileId.equals(e.getProfileId()) && parentId.equals(e.getParentId()) && page.equals(e.getPage())) != null) {
            throw new AlreadyExistsException(String.valueOf(fields.get("name")));
        }
        ProfileEntry entry = make(ProfileEntry.class, fields, "id", nextId());
        t.profileEntries.add(entry);
        return entry;
    }

    public ProfileEntry updateProfileEntry(long id, ProfileEntryUpdater updater) throws ProfileEntryNotFoundException, UpdateException {
        ProfileEntry entry = getProfileEntry(id);
        if (updater.getFields().containsKey("name") && blank(updater.getFields().get("name"))) {
            throw new UpdateException("A profile entry name cannot be empty");
        }
        update(entry, updater.getFields());
        return entry;
    }

    public void deleteProfileEntry(long id) throws DeletionException {
        TenantData t = t();
        if (find(t.profileEntries, e -> e.getId() == id) == null) throw new DeletionException("Profile entry " + id + " not found");
        removeEntry(t, id);
    }

    private static void removeEntry(TenantData t, long id) {
        t.profileEntries.removeIf(e -> e.getId() == id);
        for (ProfileEntry child : t.profileEntries) {
            if (child.getParentId() == id) removeEntry(t, child.getId());
        }
    }

    public ProfileEntry getProfileEntry(long id) throws ProfileEntryNotFoundException {
        return found(t().profileEntries, e -> e.getId() == id, () -> new ProfileEntryNotFoundException("Profile entry " + id + " not found"));
    }

    public SearchResult<ProfileEntry> searchProfileEntries(SearchOptions options) { return options.apply(t().profileEntries); }

    public byte[] exportProfilesWithIdsSpecified(long[] ids) throws ExecutionException {
        Element root = Xml.create("profiles");
        for (long id : ids) {
            Profile profile = find(t().profiles, p -> p.getId() == id);
            if (profile == null) throw new ExecutionException("Profile " + id + " not found");
            exportEntries(Xml.add(root, "profile", "name", profile.getName(), "description", profile.getDescription()), id, 0);
        }
        return Xml.bytes(root);
    }

    private void exportEntries(Element parent, long profileId, long parentId) {
        t().profileEntries.stream().filter(e -> e.getProfileId() == profileId && e.getParentId() == parentId)
                .sorted(Comparator.comparingLong(ProfileEntry::getIndex))
                .forEach(e -> exportEntries(Xml.add(parent, "profileEntry", "name", e.getName(), "description", e.getDescription(), "type", e.getType(),
                        "page", e.getPage(), "index", e.getIndex(), "custom", e.isCustom()), profileId, e.getId()));
    }

    public List<ImportStatus> importProfiles(byte[] xml, ImportPolicy policy) throws ImportException, AlreadyExistsException {
        Element root;
        try {
            root = Xml.parse(xml);
        } catch (SAXException e) {
            throw new ImportException("The profiles file is not well-formed XML: " + e.getMessage());
        }
        List<Element> profiles = Xml.children(root, "profile");
        if (!"profiles".equals(root.getTagName()) || profiles.stream().anyMatch(p -> blank(Xml.attribute(p, "name")))) {
            throw new ImportException("The file does not hold profiles, each with a name");
        }
        for (Element element : profiles) {
            if (policy == ImportPolicy.FAIL_ON_DUPLICATES && named(Xml.attribute(element, "name")) != null) {
                throw new AlreadyExistsException(Xml.attribute(element, "name"));
            }
        }
        TenantData t = t();
        if (policy == ImportPolicy.DELETE_EXISTING) {
            t.profiles.stream().filter(p -> !p.isDefault()).forEach(p -> t.profileEntries.removeIf(e -> e.getProfileId() == p.getId()));
            t.profiles.removeIf(p -> !p.isDefault());
        }
        List<ImportStatus> statuses = new ArrayList<>();
        for (Element element : profiles) {
            String name = Xml.attribute(element, "name");
            Profile profile = named(name);
            Status status = profile == null ? Status.ADDED : policy == ImportPolicy.IGNORE_DUPLICATES ? Status.SKIPPED : Status.REPLACED;
            Map<String, Object> fields = map("name", name, "description", Xml.attribute(element, "description"), "lastUpdatedBy",
                    userId(), "lastUpdateDate", new Date());
            if (status == Status.ADDED) {
                profile = newProfile(fields);
            } else if (status == Status.REPLACED) {
                long id = profile.getId();
                update(profile, fields);
                t.profileEntries.removeIf(e -> e.getProfileId() == id);
            }
            List<String> errors = new ArrayList<>();
            if (status != Status.SKIPPED) importEntries(element, profile.getId(), 0, errors);
            statuses.add(new ImportStatus(name, status, errors));
        }
        return statuses;
    }

    private void importEntries(Element parent, long profileId, long parentId, List<String> errors) {
        for (Element element : Xml.children(parent, "profileEntry")) {
            String page = Xml.attribute(element, "page");
            boolean custom = Boolean.parseBoolean(Xml.attribute(element, "custom"));
            if (custom && find(t().pages, p -> p.getName().equals(page)) == null) {
                errors.add("Page " + page + " not found");
                continue;
            }
            String index = Xml.attribute(element, "index");
            ProfileEntry entry = make(ProfileEntry.class, map("name", Xml.attribute(element, "name"), "description",
                    Xml.attribute(element, "description"), "type", Xml.attribute(element, "type"), "page", page, "custom", custom), "id", nextId(),
                    "profileId", profileId, "parentId", parentId, "index", index == null ? 0 : Long.parseLong(index));
            t().profileEntries.add(entry);
            importEntries(element, profileId, entry.getId(), errors);
        }
    }
}
