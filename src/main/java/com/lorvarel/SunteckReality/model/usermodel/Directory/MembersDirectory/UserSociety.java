package com.lorvarel.SunteckReality.model.usermodel.Directory.MembersDirectory;

import com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.MembersDirectory.AdminUserSociety;

/**
 * A member of the society directory as the resident sees it: the same entry as the admin's.
 */
public class UserSociety extends AdminUserSociety {
}
