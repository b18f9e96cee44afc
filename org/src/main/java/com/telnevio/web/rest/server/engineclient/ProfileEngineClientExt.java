/*
 * Adds create, update and delete of profiles to the profile engine client, calling the
 * com.telnevio ProfileAPI directly and turning engine exceptions into API errors. Conflicts and
 * missing profiles become forbidden errors that carry a message but no cause. Other creation,
 * update or deletion failures become general API errors that keep the engine exception as their
 * cause.
 */
package com.telnevio.web.rest.server.engineclient;

import com.telnevio.engine.api.ProfileAPI;
import com.telnevio.engine.profile.ProfileCreator;
import com.telnevio.engine.profile.ProfileUpdater;

import java.util.List;

import org.telnevio.engine.exception.AlreadyExistsException;
import org.telnevio.engine.exception.CreationException;
import org.telnevio.engine.exception.DeletionException;
import org.telnevio.engine.exception.UpdateException;
import org.telnevio.engine.profile.Profile;
import org.telnevio.engine.profile.ProfileNotFoundException;
import org.telnevio.web.rest.server.engineclient.ProfileEngineClient;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIForbiddenException;
import org.telnevio.web.toolkit.client.common.i18n.__;

public class ProfileEngineClientExt extends ProfileEngineClient {

    /**
     * The same instance passed to the parent, held here with the com.telnevio type that create,
     * update and delete use.
     */
    private final ProfileAPI profileApi;

    protected ProfileEngineClientExt(final ProfileAPI profileApi) {
        super(profileApi);
        this.profileApi = profileApi;
    }

    public Profile create(final ProfileCreator profileCreator) {
        try {
            // A duplicate profile is reported as forbidden rather than as a server error, and no
            // cause is attached.
            return profileApi.createProfile(profileCreator);
        } catch (final AlreadyExistsException e) {
            throw new APIForbiddenException(new __("Profile already exists"));
        } catch (final CreationException e) {
            throw new APIException(new __("Error when creating profile"), e);
        }
    }

    public Profile update(final long id, final ProfileUpdater profileUpdater) {
        try {
            return profileApi.updateProfile(id, profileUpdater);
        } catch (final ProfileNotFoundException e) {
            throw new APIForbiddenException(new __("Profile does not exists"));
        } catch (final AlreadyExistsException e) {
            throw new APIForbiddenException(new __("Profile already exists"));
        } catch (final UpdateException e) {
            throw new APIException(new __("Error when updating profile"), e);
        }
    }

    public void delete(final List<Long> profileIds) {
        try {
            // Ids are deleted one call at a time in list order. The first DeletionException stops
            // the loop, so later ids are not attempted. A null element fails when it is unboxed to
            // long.
            for (final long profileId : profileIds) {
                profileApi.deleteProfile(profileId);
            }
        } catch (final DeletionException e) {
            throw new APIException(new __("Error when deleting profile"), e);
        }
    }
}
