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

    public long getId() { return id; }
    public String getUserName() { return userName; }
    public String getPassword() { return password; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public boolean isEnabled() { return enabled; }

    User() {}

    protected User(long id, String userName, String password) {
        this.id = id;
        this.userName = userName;
        this.password = password;
    }

    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
}
