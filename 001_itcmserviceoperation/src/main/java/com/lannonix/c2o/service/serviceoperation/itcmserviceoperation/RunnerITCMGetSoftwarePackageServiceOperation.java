/*
 * Runs a service operation that fetches a software package over a SOAP session and reports the
 * outcome. run drives the flow: it updates state, loads parameters into the inherited itcmParams
 * and soapParams through setServiceOperationProperties, then either simulates the call for
 * validate-only requests or calls processRequestedOperation. processRequestedOperation opens a
 * session, invokes the wrapper, passes the reply to handleResponse and releases the session. The
 * reason and result fields carry the outcome from these steps into run's finally block, which
 * sends the completed response.
 */
package com.lannonix.c2o.service.serviceoperation.itcmserviceoperation;

import com.lannonix.c2o.bean.C2OBoolean;
import com.lannonix.c2o.bean.C2OBooleanConstraints;
import com.lannonix.c2o.bean.C2OField;
import com.lannonix.c2o.bean.C2OString;
import com.lannonix.c2o.bean.C2OValue;
import com.lannonix.c2o.bean.C2OValueArray;
import com.lannonix.c2o.bean.C2OValueList;
import com.lannonix.c2o.bean.C2OValueMap;
import com.lannonix.c2o.bean.types.C2OValueTypeList;
import com.lannonix.c2o.util.C2OException;
import com.lannonix.c2o.util.SvcOpDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class RunnerITCMGetSoftwarePackageServiceOperation extends ITCMGenericOperationsWrapper{

	private static final long serialVersionUID = -3297463277447472606L;
	protected static Logger logger =  Logger.getLogger( RunnerITCMGetSoftwarePackageServiceOperation.class);
	protected String reason = "";
	/**
	 * Starts at 1 and is set to -1 only by a failed run or by a simulated reason other than
	 * Completed.
	 */
	protected long result = 1;

	/**
	 * Returns the name of this operation
	 */
	public String getOperationName() {
		return "ITCMGetSoftwarePackageServiceOperation";
	}

	/**
	 * Main Method to run the operation
	 */
	public void run() {
		boolean ok = false;
		try {
			updateState(1);
			logger.info(getOperationName() +" started");
			setServiceOperationProperties();
			logger.info(getOperationName() +" Parameters set");

			if(getSvcState().getServiceRequest().getValidateOnly()) {
				// The configured delay is in seconds, so a delay of 5 sleeps 5000 ms before the
				// simulated response is built.
				Thread.sleep(getDelaySimultnTime()*1000L);
				reason = validateAndGenSimltnSvcResponse();
				// The comparison ignores case, so completed or COMPLETED also leaves result at 1.
				if(!"Completed".equalsIgnoreCase(reason)) {
					result = -1;
				}
			} else {
				processRequestedOperation();
			}
			logger.info(getOperationName() +" ran");
			ok = true;
		}
		catch (Exception e) {
			logger.error(getOperationName() + " failed to execute: ",e);
			// The exception message becomes the reported reason, replacing whatever reason held
			// before.
			reason = e.getMessage();
			setResponseCode("Failed");
			result = -1;
		}
		finally {
			// if its a validation op, result has already been determined
			if(!getSvcState().getServiceRequest().getValidateOnly()) {
				// ok is only true when the try block finished, so after an exception the catch's
				// reason and -1 result are kept.
				if(ok) {
					result = 1;
					reason = "Completed";
					setResponseCode("Completed");
				}
			}
			// These run on every path, including failures, before the completed response is sent.
			setReason(reason);
			setResult(result);
			sendCompletedSvcResponse();
		}
	}

	/**
	 * Method fetches values for operation parameters and sets them as service operation properties.
	 * @throws Exception
	 */
	protected void setServiceOperationProperties() throws Exception {
		C2OValue val;
		String strValue, fieldName = "";
		try {
			super.setPageName();
			setSOAPServiceOperationProperties();
			setDefaultServiceOperationProperties();

			/* ---------------  Get Software Package Specific Parameters -------------*/
			fieldName = "softwarePackageId";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(),C2OValueTypeList.STRING);
			// A missing value or a null string is stored as an empty id.
			strValue = (val !=null && ((C2OString)val).getValue() !=null) ? ((C2OString)val).getValue() : "";
			itcmParams.setSoftwarePackageId(strValue);

			fieldName = "softwarePackagePropertiesRequired";
			val = SvcOpDataHelper.getServiceOperationDataByType(getGroupName(), fieldName, getParamValueMap(), getConfigurationHandler(),C2OValueTypeList.ARRAY);
			C2OValue[] arr = ((C2OValueArray)val).getC2OValue();
			C2OBooleanConstraints constraints;
			C2OValueList c2oValueList;
			C2OValueMap c2oValueMap;
			C2OField c2oField;
			C2OField[] arrC2OField;
			String softwarePkgProperty;
			Map<String,Boolean> softwarePkgPropertyMap = new HashMap<String,Boolean>();
			// Each boolean element contributes one map entry named after the first field of its
			// constraint value map; other element types are skipped, and a repeated name keeps the
			// later value.
			for(int i=0;i<arr.length;i++) {
				if(arr[i] instanceof C2OBoolean) {
					constraints = ((C2OBoolean) arr[i]).getC2OBooleanConstraints();
					c2oValueList = constraints.getC2OValueList();
					c2oValueMap =c2oValueList.getC2OValueMap();
					arrC2OField = c2oValueMap.getC2OField();
					c2oField = arrC2OField[0];
					softwarePkgProperty = c2oField.getName();
					softwarePkgPropertyMap.put(softwarePkgProperty,((C2OBoolean) arr[i]).getValue());
				}
			}
			itcmParams.setSoftwarePkgPropertyMap(softwarePkgPropertyMap);
			strValue = "";
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Method invokes related operation methods to fulfill service operation request
	 * @throws C2OException In case of any failure
	 */
	public void processRequestedOperation() throws C2OException {
		//Create ITCM session
		logger.info(getOperationName() + " retrieve session");

		ITCMWrapper itcmWrapper = new ITCMWrapper();
		try {
			String sessionID = createITCMSession(itcmParams, soapParams);
			// A null or empty session id is reported under code ITCM1004 and then thrown, so no
			// package call is made.
			if(sessionID == null || sessionID.length() <= 0){
				handleITPAMException("ITCM1004", "Failed to create ITCM Session");
				throw new C2OException("Failed to create ITCM Session");
			}
			itcmParams.setSessionID(sessionID);
			logger.info("Using session: "+itcmParams.getSessionID());
			//set up method for service call
			soapParams.setMethodName(itcmParams.getSoftwarePackageMethodName());
			soapParams.setUserName("");
			soapParams.setPassword("");
			//Invoke ITCM service
			String response = itcmWrapper.getSoftwarePackage(itcmParams, soapParams);
			// Form response from response string
			handleResponse(response);
		}
		catch (C2OException e) {
			// The exception is logged here and rethrown, and run's catch then marks the operation
			// Failed.
			logger.error(e);
			throw e;
		}
		finally {
			//Release session
			if(!((soapParams.getMethodName().equalsIgnoreCase("Login")||soapParams.getMethodName().equalsIgnoreCase("Logout"))) && (itcmParams.getServerSessionID()==null || itcmParams.getServerSessionID().length()<=0)){
				//release session
				logger.info("Destroying session: "+itcmParams.getSessionID());
				// Runs only when the current method name is neither Login nor Logout and
				// itcmParams holds no server session id; when a server session id is present, the
				// session stays open.
				itcmWrapper.destroyITCMSession(itcmParams, soapParams);
			}
		}
	}
}
