package quarato.securevpn.freevpn.common.utils;

/**
 * Reply to POST "feedback" (Base_interface.sendfeedback). Nothing reads its fields, so none are declared.
 */
public class Feedback {
}
