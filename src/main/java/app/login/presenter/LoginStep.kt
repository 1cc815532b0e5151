/*
 * Progress stages the login presenter reports to the view while loading caches.
 */
package app.login.presenter

enum class LoginStep {

    START,
    USER,
    TERM,
    SCHOOL,
    TEACHER,
    ORG,
    MENU,
    ERROR,
    END;
}
