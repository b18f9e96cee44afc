/*
 * Creates, updates and deletes profile entries through a ProfileAPI given at construction,
 * standing apart from the other engine clients rather than extending one. Each method makes the
 * engine call and converts its checked failures. An existing link on creation and a missing entry
 * on update become forbidden errors without a cause. Other creation, update or deletion failures
 * become API errors that wrap the engine exception.
 */
package com.telnevio.web.rest.server.engineclient;

import com.telnevio.engine.api.ProfileAPI;
import com.telnevio.engine.profile.ProfileEntryCreator;
import com.telnevio.engine.profile.ProfileEntryUpdater;

import java.util.List;

import org.telnevio.engine.exception.AlreadyExistsException;
import org.telnevio.engine.exception.CreationException;
import org.telnevio.engine.exception.DeletionException;
import org.telnevio.engine.exception.UpdateException;
import org.telnevio.engine.profile.ProfileEntry;
import org.telnevio.engine.profile.ProfileEntryNotFoundException;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIForbiddenException;
import org.telnevio.web.toolkit.client.common.i18n.__;

public class ProfileEntryEngineClientExt {

    private final ProfileAPI profileApi;

    protected ProfileEntryEngineClientExt(final ProfileAPI profileApi) {
        this.profileApi = profileApi;
    }

    public ProfileEntry addProfileEntryItem(final ProfileEntryCreator profileEntryCreator) {
        try {
            return profileApi.createProfileEntry(profileEntryCreator);
        } catch (final AlreadyExistsException e) {
            throw new APIForbiddenException(new __("This link already exists"));
        } catch (final CreationException e) {
            throw new APIException(new __("Error when creating profile"), e);
        }
    }

    public void deleteProfileEntryItem(final List<Long> ids) {
        // Each id is deleted in its own call. A DeletionException is rethrown out of the loop at
        // once, so ids after the failing one are left untouched, and a null element fails on
        // unboxing.
        for (final long id : ids) {
            try {
                profileApi.deleteProfileEntry(id);
            } catch (final DeletionException e) {
                throw new APIException(new __("Error when deleting profile"), e);
            }
        }
    }

    public ProfileEntry updateProfileEntry(final Long id, final ProfileEntryUpdater profileEntryUpdater) {
        try {
            return profileApi.updateProfileEntry(id, profileEntryUpdater);
        } catch (final ProfileEntryNotFoundException e) {
            throw new APIForbiddenException(new __("Link not found"));
        } catch (final UpdateException e) {
            throw new APIException(new __("Error when updating profile"), e);
        }
    }
}
