/*
 * Holds one list row: name is shown as text, lname names a drawable, and email is saved as the
 * jsonname preference. id has a setter but no getter.
 */
package solnoria.tiwari.class7hindiscience.adapter;

public class User {
    private String name, id, email, lname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }
}
