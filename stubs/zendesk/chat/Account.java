/*
 * Stand-in for the Zendesk Chat SDK's chat account (zendesk.chat, served by no registry): whether
 * the account is online, and its departments.
 */
package zendesk.chat;

import java.util.List;

public class Account {
    private final String status;
    private final List<Department> departments;

    public Account(String status, List<Department> departments) {
        this.status = status;
        this.departments = departments;
    }

    public String getStatus() {
        return status;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public static class Department {
        private final long id;
        private final String name;
        private final String status;

        public Department(long id, String name, String status) {
            this.id = id;
            this.name = name;
            this.status = status;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }
    }
}
