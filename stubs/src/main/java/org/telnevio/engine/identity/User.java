// Stand-in for the process engine.
package org.telnevio.engine.identity;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable {

    private long id;
    private String userName;
    private String password;
    private String firstName;
    private String lastName;
    private String jobTitle;
    private boolean enabled = true;
    private long managerUserId;
    private long createdBy;
    private Date creationDate;
    private Date lastUpdate;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getManagerUserId() {
        return managerUserId;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    User() {
    }

    protected User(final long id, final String userName, final String password) {
        this.id = id;
        this.userName = userName;
        this.password = password;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }
}
