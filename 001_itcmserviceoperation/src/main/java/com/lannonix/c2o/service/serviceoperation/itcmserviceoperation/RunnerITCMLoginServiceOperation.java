package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.util.C2OException;

import org.apache.log4j.Logger;

/**
 * ITCM  LoginServiceOperation Class
 */
public class RunnerITCMLoginServiceOperation extends ITCMGenericOperationsWrapper {
	private static final long serialVersionUID = 1L;

	protected static Logger logger = Logger.getLogger(RunnerITCMLoginServiceOperation.class);
	protected String reason = "";
	protected long result = 1;

	private static final String OPERATION_NAME = "ITCMLoginServiceOperation";

	/**
	 * @return Operation Name
	 */
	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

	/**
	 *  Login  Method Operation Runner*/
	public void run() {
		boolean ok = false;
		try {
			//Updating server state here
			updateState(1);
			logger.info(getOperationName() + " started");

			// Assigning values to parameters based on serviceSipDirective
			setServiceOperationProperties();
			logger.info(getOperationName() + " Parameters set");

			// performing simulation to validate setServiceOperationData to generate Successful response
			if (getSvcState().getServiceRequest().getValidateOnly()) {
				Thread.sleep(getDelaySimultnTime() * 1000L);
				reason = validateAndGenSimltnSvcResponse();
				if (!"Completed".equalsIgnoreCase(reason)) {
					result = -1;
				}
			} else {
				processRequestedOperation();
			}
			logger.info(getOperationName() + " ran");
			ok = true;
		} catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ", e);
			reason = e.getMessage(); 
			setResponseCode("Failed");
			result = -1;
		} finally {
			// If validation is not being done and the  service succeeded, output
			// a success value.
			if (!getSvcState().getServiceRequest().getValidateOnly() && ok) {
				result = 1;
				reason = "Completed";
				setResponseCode("Completed");
            }

			// Set the result of client interface service in state block
			// returning Completed status to server
			setReason(reason);
			setResult(result);
			
			sendCompletedSvcResponse();

		}
	}

	/**
	 * Sets properties required for executing the operation
	 * */
	protected void setServiceOperationProperties() throws Exception {
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();
		} catch (Exception exe) {
			throw exe;
		}
	}

	/**
	 * Executes Login command on ITCM Web API interface
	 */
	public void processRequestedOperation() throws C2OException {
		logger.info(getOperationName() + " retrieve session");
		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
			try {

				soapParams.setMethodName(itcmParams.getLoginMethodName());

				String response = itcmWrapper.login(itcmParams, soapParams);

				handleResponse(response);

			} catch (C2OException ssEx) {
				logger.error(ssEx);
				throw ssEx;
			}

		} finally {
		}
	}

}
