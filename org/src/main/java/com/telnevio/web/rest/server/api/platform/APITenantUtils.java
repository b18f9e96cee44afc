/*
 * Manages tenants for the REST layer through a PlatformAPI obtained from the caller's platform
 * session: creating them, updating their fields and activation state, and deleting them along with
 * their web folder. Creation and update can move an uploaded icon from the temporary folder into
 * the tenant's configuration folder. Invalid sessions are rethrown unchanged. Other failures are
 * logged and wrapped in API exceptions, except where the final catch in createTenant and
 * deleteTenants only logs them.
 */
package com.telnevio.web.rest.server.api.platform;

import com.telnevio.engine.api.PlatformAPI;
import com.telnevio.engine.api.PlatformAPIAccessor;
import com.telnevio.engine.platform.TenantCreator;
import com.telnevio.engine.platform.TenantUpdater;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.telnevio.console.common.server.preferences.constants.WebBonitaConstantsUtils;
import org.telnevio.console.common.server.utils.BonitaHomeFolderAccessor;
import org.telnevio.console.common.server.utils.TenantsManagementUtils;
import org.telnevio.console.common.server.utils.UnauthorizedFolderException;
import org.telnevio.engine.session.InvalidSessionException;
import org.telnevio.engine.session.PlatformSession;
import org.telnevio.web.toolkit.client.common.exception.api.APIException;
import org.telnevio.web.toolkit.client.common.exception.api.APIForbiddenException;

public class APITenantUtils extends TenantsManagementUtils {

	private final static Logger LOGGER = Logger.getLogger(APITenantUtils.class.getName());

	/**
	 * Create Tenant
	 */
	public static long createTenant(final PlatformSession platformSession, final String tenantName, final String description, final String userName, final String password,
			final String iconPath, BonitaHomeFolderAccessor tenantFolder) {

		// Stays -1 until the engine returns an id, and the IOException handler deletes a tenant
		// only when this is 0 or more.
		long tenantId = -1L;
		PlatformAPI platformAPI = null;
		try {
			platformAPI = PlatformAPIAccessor.getPlatformAPI(platformSession);

			// Get the icon file
			File icon = null;
			String iconFileName = null;
			// A null or empty iconPath, or a temporary file that does not exist, leaves
			// iconFileName null, so the tenant is created without an icon rather than failing.
			if (iconPath != null && iconPath.length() > 0) {
				icon = tenantFolder.getTempFile(iconPath, null);

				if (icon.exists()) {
					iconFileName = icon.getName();
				} else if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, "Cannot find icon file " + iconPath);
				}
			}

			// Create Tenant
			final TenantCreator creator = new TenantCreator(tenantName, description, iconFileName, null, userName, password);

			tenantId = platformAPI.createTenant(creator);

			// Move the icon into the new tenant's configuration folder
			if (iconFileName != null) {
				File targetDirectory = WebBonitaConstantsUtils.getInstance(tenantId).getConfFolder();
				// The move needs the new tenant id to find the target folder. renameTo reports
				// failure by returning false, so that result is turned into an IOException, which
				// rolls the new tenant back.
				if (!icon.renameTo(new File(targetDirectory, iconFileName))) {
					throw new IOException("Can't move icon file " + iconPath);
				}
			}
			return tenantId;

		} catch (InvalidSessionException e) {
			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "Invalid platform session", e);
			}
			throw e;

		} catch (IOException e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.log(Level.SEVERE, e.getMessage(), e);
			}
			// If the rollback deletion itself fails, an APIException wrapping the original
			// IOException is thrown and the forbidden mapping below is skipped.
			if (tenantId >= 0) {
				try {
					platformAPI.deleteTenant(tenantId);
				} catch (Exception x) {
					if (LOGGER.isLoggable(Level.SEVERE)) {
						LOGGER.log(Level.SEVERE, x.getMessage(), x);
					}
					throw new APIException("Can't delete tenant <" + tenantId + ">", e);
				}
			}
			if (e instanceof UnauthorizedFolderException) {
				throw new APIForbiddenException(e.getMessage());
			} else {
				throw new APIException("Can't add directory for tenant: <" + tenantId + ">", e);
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.log(Level.SEVERE, e.getMessage(), e);
			}
		}
		return tenantId;
	}

	public static void updateTenant(PlatformSession platformSession, long tenantId, String tenantName, String description, String username, String password,
			String iconPath, String state, BonitaHomeFolderAccessor tenantFolder) {
		try {
			PlatformAPI platformAPI = PlatformAPIAccessor.getPlatformAPI(platformSession);
			if (platformAPI.isPlatformCreated()) {
				final TenantUpdater updateDescriptor = new TenantUpdater();
				if (tenantName != null) {
					updateDescriptor.setName(tenantName);
				}
				if (description != null) {
					updateDescriptor.setDescription(description);
				}
				// Here the tenant id is already known, so the icon is moved before the engine
				// update, and a later update failure leaves the moved file in place.
				if (iconPath != null && iconPath.length() > 0) {
					File icon = tenantFolder.getTempFile(iconPath, null);
					String iconFileName = null;

					if (icon.exists()) {
						iconFileName = icon.getName();
					} else if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(Level.FINEST, "Cannot find icon file " + iconPath);
					}
					if (iconFileName != null) {
						File targetDirectory = WebBonitaConstantsUtils.getInstance(tenantId).getConfFolder();
						if (!icon.renameTo(new File(targetDirectory, iconFileName))) {
							throw new IOException("Can't move icon file " + iconPath);
						}
					}
					updateDescriptor.setIconName(iconFileName);
				}
				if (username != null) {
					updateDescriptor.setUsername(username);
				}
				if (password != null) {
					updateDescriptor.setPassword(password);
				}
				// The engine call is skipped when nothing was set; for example, a request carrying
				// only state "ACTIVATED" goes straight to activation.
				if (updateDescriptor.getFields() != null && !updateDescriptor.getFields().isEmpty()) {
					platformAPI.updateTenant(tenantId, updateDescriptor);
				}

				// Matching is exact and case-sensitive, and null or any other value leaves
				// activation unchanged.
				if ("ACTIVATED".equals(state)) {
					platformAPI.activateTenant(tenantId);
				} else if ("DEACTIVATED".equals(state)) {
					platformAPI.deactiveTenant(tenantId);
				}
			}
		} catch (InvalidSessionException e) {
			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "Invalid platform session", e);
			}
			throw e;
		} catch (UnauthorizedFolderException e) {
			throw new APIForbiddenException(e.getMessage());
		} catch (IOException e) {
			throw new APIException(e);
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.log(Level.SEVERE, e.getMessage(), e);
			}
			throw new APIException(e);
		}
	}

	/**
	 * Ids are parsed one by one. A non-numeric id or any engine failure is logged and ends the
	 * loop, so later ids are neither deleted nor cleaned up. Nothing happens if the platform is
	 * not created.
	 */
	public static void deleteTenants(final PlatformSession platformSession, final List<String> ids) {
		try {
			final PlatformAPI platformAPI = PlatformAPIAccessor.getPlatformAPI(platformSession);
			if (platformAPI.isPlatformCreated()) {
				for (final String tenantIdStr : ids) {
					final long tenantId = Long.valueOf(tenantIdStr);
					platformAPI.deleteTenant(tenantId);

					// The web folder is the tenants folder path plus the separator and the id, so
					// id "7" ends in the separator then 7. It is removed only after the engine
					// deletion returns.
					final String tenantDir = WebBonitaConstantsUtils.getInstance().getTenantsFolder().getPath() + File.separator + tenantId;
					deleteDirectory(tenantDir);
				}
			}
		} catch (InvalidSessionException e) {
			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "Invalid platform session", e);
			}
			throw e;
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				LOGGER.log(Level.SEVERE, e.getMessage(), e);
			}
		}
	}
}
