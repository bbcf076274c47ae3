/*
 * Holds a contact's user id, address, first name and last name, which the constructor sets and
 * which can only be read afterwards, since the class has getters and no setters.
 */
package com.evrinex.autocadws.platform.entries;

public class ContactEntryData {
	private int _userId;
	private String _address;
	private String _firstName;
	private String _lastName;

	public ContactEntryData(int p_userId, String p_address, String p_firstName,
			String p_lastName) {
		_userId = p_userId;
		_address = p_address;
		_firstName = p_firstName;
		_lastName = p_lastName;
	}

	public int getUserId() {
		return _userId;
	}

	public String getAddress() {
		return _address;
	}

	public String getFirstName() {
		return _firstName;
	}

	public String getLastName() {
		return _lastName;
	}
}
