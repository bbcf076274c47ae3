;; The drawing engine loads the scripts of this folder when a drawing opens.
(princ)
