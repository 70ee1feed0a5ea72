/*
 * Request body for creating an alarm: the person's name, phone and pin, a location, a workflow, a
 * meta block with the alarm type, and the requested services. Each part is tagged with its key and
 * has a getter and setter. workflow and meta are private, so outside code sets them only through
 * setWorkflow and setMeta, while the other parts are also public fields.
 */
package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

public class CreateAlarmRequest implements Serializable {

	@AlternateNames("name")
	public String name;

	@AlternateNames("phone")
	public String phone;

	@AlternateNames("pin")
	public String pin;

	@AlternateNames("workflow")
	private WorkFlowModel workflow;

	@AlternateNames("location")
	public LocationModel location;

	@AlternateNames("meta")
	private MetaModel meta;

	/**
	 * Tagged "services" even though the Java field is named serviceModel.
	 */
	@AlternateNames("services")
	public ServiceModel serviceModel;

	public LocationModel getLocation() {
		return location;
	}

	public MetaModel getMeta() {
		return meta;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPin() {
		return pin;
	}

	public ServiceModel getServiceModel() {
		return serviceModel;
	}

	public WorkFlowModel getWorkflow() {
		return workflow;
	}

	public void setLocation(LocationModel location) {
		this.location = location;
	}

	public void setMeta(MetaModel meta) {
		this.meta = meta;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setServiceModel(ServiceModel serviceModel) {
		this.serviceModel = serviceModel;
	}

	public void setWorkflow(WorkFlowModel workflow) {
		this.workflow = workflow;
	}
}
